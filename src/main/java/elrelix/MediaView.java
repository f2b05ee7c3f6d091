/*
 * FrameLayout that stores media content and an image scale type, and pushes each one to an ad view
 * when a holder for it is present. Setting media content also tries to bind the content's native
 * binder to this view. The binding call is chosen from two remote checks, and all child views are
 * cleared when binding fails or a RemoteException is thrown. Both setters record that a value was
 * set even when no holder exists.
 */
package elrelix;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.zzbga;
import com.google.android.gms.internal.ads.zzbgq;

public final class MediaView extends FrameLayout {
    public EventMarker mediaContent;
    public boolean mediaContentSet;
    public AdViewBinding mediaContentHolder;
    public boolean scaleTypeSet;
    public ImageView.ScaleType scaleType;
    public AdViewBinding scaleTypeHolder;

    public EventMarker getMediaContent() {
        return this.mediaContent;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // The value is recorded first so it is kept even with no holder. A null scale type is
        // stored but never sent to the delegate.
        this.scaleTypeSet = true;
        this.scaleType = scaleType;
        AdViewBinding holder = this.scaleTypeHolder;
        if (holder != null) {
            zzbga delegate = holder.adView.delegate;
            if (delegate != null) {
                if (scaleType != null) {
                    try {
                        delegate.zzdw(new ObjectHolder(scaleType));
                    } catch (RemoteException e) {
                        AdLog.error();
                    }
                }
            }
        }
    }

    public void setMediaContent(EventMarker content) {
        this.mediaContentSet = true;
        this.mediaContent = content;
        AdViewBinding holder = this.mediaContentHolder;
        if (holder != null) {
            // The holder's ad view is notified first, even when the content is null.
            holder.adView.onMediaContent(content);
        }
        if (content != null) {
            try {
                // The cast requires the content to be a NativeMediaContent. Content without a
                // binder is left as it is, with no binding and no clearing.
                zzbgq nativeContent = ((NativeMediaContent) content).binder;
                if (nativeContent != null) {
                    NativeMediaContent media = (NativeMediaContent) content;
                    boolean bindPrimary;
                    try {
                        // A failing remote check counts as false, which moves on to the alternate
                        // binding.
                        bindPrimary = media.remote.zzl();
                    } catch (RemoteException e) {
                        AdLog.error();
                        bindPrimary = false;
                    }
                    boolean bound;
                    if (bindPrimary) {
                        bound = nativeContent.zzs(new ObjectHolder(this));
                    } else {
                        // The alternate binding is only tried when the first check is false.
                        boolean bindSecondary = false;
                        try {
                            bindSecondary = ((NativeMediaContent) content).remote.zzk();
                        } catch (RemoteException e) {
                            AdLog.error();
                        }
                        bound = bindSecondary && nativeContent.zzr(new ObjectHolder(this));
                    }
                    // On a successful binding the child views are left intact; otherwise they are
                    // cleared.
                    if (bound) {
                        return;
                    }
                    removeAllViews();
                }
            } catch (RemoteException e) {
                removeAllViews();
                AdLog.error();
            }
        }
    }

    public MediaView(Context context) {
        super(context);
    }
}
