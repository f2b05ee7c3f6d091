/*
 * Factory that builds a new AdSession on each zzb call. Each call pulls a fresh value from every
 * stored provider, adds one service from the static zzffh.zzc, and passes all thirteen values to
 * the AdSession constructor. This class caches nothing, so whether AdSessions share dependencies
 * depends only on what each provider returns.
 */
package elrelix;

import android.content.Context;

import com.google.android.gms.internal.ads.zzava;
import com.google.android.gms.internal.ads.zzbdq;
import com.google.android.gms.internal.ads.zzbdr;
import com.google.android.gms.internal.ads.zzcgx;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzchs;
import com.google.android.gms.internal.ads.zzdsb;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.android.gms.internal.ads.zzfdi;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzfja;
import com.google.android.gms.internal.ads.zzgcs;
import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhfa;
import com.google.android.gms.internal.ads.zzhfj;

import java.util.concurrent.ScheduledExecutorService;

public final class SessionFactory implements zzher {
    public final zzhfj avaProvider;
    public final zzche contextProvider;
    public final zzhfj dsbProvider;
    public final zzhfj dwProvider;
    public final zzhfj executorProvider;
    public final zzhfj fcnProvider;
    public final zzhfj fdiProvider;
    public final zzhfj fjaProvider;
    public final zzhfj iqProvider;
    public final zzhfj sourceProvider;

    public final zzchs roomProvider;
    public final zzbdr bdqProvider;

    /**
     * contextProvider, roomProvider and bdqProvider keep their own types and are read through
     * zza() or zzb() without casts. The other providers are stored as zzhfj.
     */
    public SessionFactory(zzher sourceProvider, zzche contextProvider, zzhfa avaProvider, zzhfa fdiProvider, zzhfa executorProvider, zzhfa dsbProvider, zzhfa fjaProvider, zzchs roomProvider, zzbdr bdqProvider, zzhfa fcnProvider, zzhfa dwProvider, zzhfa iqProvider) {
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.avaProvider = avaProvider;
        this.fdiProvider = fdiProvider;
        this.executorProvider = executorProvider;
        this.dsbProvider = dsbProvider;
        this.fjaProvider = fjaProvider;
        this.roomProvider = roomProvider;
        this.bdqProvider = bdqProvider;
        this.fcnProvider = fcnProvider;
        this.dwProvider = dwProvider;
        this.iqProvider = iqProvider;
    }

    @Override
    public final Object zzb() {
        // Provider results are untyped and cast here, so a provider bound to the wrong type throws
        // ClassCastException when a session is built, not at construction.
        zzcgx source = (zzcgx) this.sourceProvider.zzb();
        Context context = this.contextProvider.zza();
        zzava ava = (zzava) this.avaProvider.zzb();
        zzfdi fdi = (zzfdi) this.fdiProvider.zzb();
        // The service comes from a static call, not an injected provider, so a caller cannot
        // replace it through this constructor.
        zzgcs service = zzffh.zzc();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.executorProvider.zzb();
        zzdsb dsb = (zzdsb) this.dsbProvider.zzb();
        zzfja fja = (zzfja) this.fjaProvider.zzb();
        AdSessionSettings room = this.roomProvider.zza();
        zzbdq bdq = this.bdqProvider.zzb();
        zzfcn fcn = (zzfcn) this.fcnProvider.zzb();
        final AdSessionMonitor monitor = (AdSessionMonitor) this.dwProvider.zzb();
        final AdSessionQueue queue = (AdSessionQueue) this.iqProvider.zzb();
        // The order of arguments is fixed by the AdSession constructor and differs from the field
        // order, so reordering either side silently swaps values of compatible type.
        return new AdSession(source, context, ava, fdi, service, scheduler, dsb, fja, room, bdq, fcn, monitor, queue);
    }
}
