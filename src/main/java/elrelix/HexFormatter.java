package elrelix;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambda object whose kind picks the body. Kind 0 is AdBanner's view factory: a
 * banner-size AdView for the banner unit, which starts loading its ad at once. The other kinds
 * (GlowGraphicsBlock, PurchaseUpdateHandler) belong to files that are not built.
 */
public final class HexFormatter implements Function1 {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
