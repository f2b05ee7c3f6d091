package elrelix;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The number lookup card's offer at the limit: shows the ad the ad manager holds over the
 * activity. Without a loaded ad it does nothing.
 */
public final class ActivityContextClickLambda implements Function0 {
    public final Activity activity;
    public final int kind;
    public final SecurityCenterViewModel viewModel;
    public final Context context;

    public ActivityContextClickLambda(Activity activity, int kind, SecurityCenterViewModel viewModel, Context context) {
        this.activity = activity;
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        InterstitialAd ad = this.viewModel.getAdManager().getLoadedAd();
        if (ad != null) {
            ad.show(this.activity);
        }
        return Unit.INSTANCE;
    }
}
