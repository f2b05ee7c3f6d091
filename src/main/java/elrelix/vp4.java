/*
 * Each instance holds an int code a, fixed at construction, which only some methods consult; the
 * others act the same for every instance. h, s, n, m, f and g supply segments and entries for a
 * hash map in three flavours that must stay paired: code 10 with strong keys and values, code 11
 * with values held weakly on a reference queue, and any other code with weakly held keys. Other
 * members register encoders, build components from a container, map task results and copy byte
 * ranges.
 */
package elrelix;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.ui.layout.MeasureScope;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.Registrar;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

// Shared implementation of several interfaces; the behaviour is selected by a.
public final class vp4 implements qj0, jd2, cb0, qm0, yc2, et2, xd3, Continuation, iw, aq0, nx2, mi, s32, nz {

    /**
     * Codes without their own case take a method's default branch, so in the map methods any code
     * besides 10 and 11 acts as the weak-key flavour.
     */
    public final int a;
    /**
     * Created at class load with codes 1 to 23 in declaration order: f, p, q and r carry 4 to 7
     * for create, u and v carry 10 and 11 for the map methods, and B carries 17 for then.
     */
    public static final vp4 b = new vp4(1);
    public static final vp4 c = new vp4(2);
    public static final vp4 e = new vp4(3);
    public static final vp4 f = new vp4(4);
    public static final vp4 p = new vp4(5);
    public static final vp4 q = new vp4(6);
    public static final vp4 r = new vp4(7);
    public static final vp4 s = new vp4(8);
    public static final vp4 t = new vp4(9);
    public static final vp4 u = new vp4(10);
    public static final vp4 v = new vp4(11);
    public static final vp4 w = new vp4(12);
    public static final vp4 x = new vp4(13);
    public static final vp4 y = new vp4(14);
    public static final vp4 z = new vp4(15);
    public static final vp4 A = new vp4(16);
    public static final vp4 B = new vp4(17);
    public static final vp4 C = new vp4(18);
    public static final vp4 D = new vp4(19);
    public static final vp4 F = new vp4(20);
    public static final vp4 G = new vp4(21);
    public static final vp4 H = new vp4(22);
    public static final vp4 I = new vp4(23);
    public static mr3 E;
    public static rr3 d;

    /**
     * c, i, a and cancel ignore a and their arguments: c always returns -1, i always false, and a
     * and cancel do nothing.
     */
    @Override
    public int c(Object obj) {
        return -1;
    }

    @Override
    public boolean i(sw2 key) {
        return false;
    }

    @Override
    public void a(sw2 key, boolean flag) {
    }

    @Override
    public void cancel() {
    }

    /**
     * Makes 52 config.b calls for 26 pairs; each pair links an abstract type and a concrete class
     * to one shared encoder instance, e.g. cp0 and its subclass vo both to bn.a.
     */
    @Override
    public void configure(y51 config) {
        Class<cp0> cls = cp0.class;
        bn encoder = bn.a;
        config.b(cls, encoder);
        config.b(vo.class, encoder);
        Class<bp0> cls2 = bp0.class;
        hn encoder2 = hn.a;
        config.b(cls2, encoder2);
        config.b(ep.class, encoder2);
        Class<jo0> cls3 = jo0.class;
        en encoder3 = en.a;
        config.b(cls3, encoder3);
        config.b(fp.class, encoder3);
        Class<io0> cls4 = io0.class;
        fn encoder4 = fn.a;
        config.b(cls4, encoder4);
        config.b(gp.class, encoder4);
        Class<ap0> cls5 = ap0.class;
        xn encoder5 = xn.a;
        config.b(cls5, encoder5);
        config.b(eq.class, encoder5);
        Class<zo0> cls6 = zo0.class;
        wn encoder6 = wn.a;
        config.b(cls6, encoder6);
        config.b(dq.class, encoder6);
        Class<ko0> cls7 = ko0.class;
        gn encoder7 = gn.a;
        config.b(cls7, encoder7);
        config.b(ip.class, encoder7);
        Class<yo0> cls8 = yo0.class;
        rn encoder8 = rn.a;
        config.b(cls8, encoder8);
        config.b(kp.class, encoder8);
        Class<so0> cls9 = so0.class;
        in encoder9 = in.a;
        config.b(cls9, encoder9);
        config.b(lp.class, encoder9);
        Class<qo0> cls10 = qo0.class;
        kn encoder10 = kn.a;
        config.b(cls10, encoder10);
        config.b(mp.class, encoder10);
        Class<po0> cls11 = po0.class;
        nn encoder11 = nn.a;
        config.b(cls11, encoder11);
        config.b(qp.class, encoder11);
        Class<oo0> cls12 = oo0.class;
        on encoder12 = on.a;
        config.b(cls12, encoder12);
        config.b(sp.class, encoder12);
        Class<mo0> cls13 = mo0.class;
        ln encoder13 = ln.a;
        config.b(cls13, encoder13);
        config.b(op.class, encoder13);
        Class<eo0> cls14 = eo0.class;
        zm encoder14 = zm.a;
        config.b(cls14, encoder14);
        config.b(yo.class, encoder14);
        Class<do0> cls15 = do0.class;
        ym encoder15 = ym.a;
        config.b(cls15, encoder15);
        config.b(zo.class, encoder15);
        Class<no0> cls16 = no0.class;
        mn encoder16 = mn.a;
        config.b(cls16, encoder16);
        config.b(pp.class, encoder16);
        Class<lo0> cls17 = lo0.class;
        jn encoder17 = jn.a;
        config.b(cls17, encoder17);
        config.b(np.class, encoder17);
        Class<fo0> cls18 = fo0.class;
        an encoder18 = an.a;
        config.b(cls18, encoder18);
        config.b(ap.class, encoder18);
        Class<ro0> cls19 = ro0.class;
        pn encoder19 = pn.a;
        config.b(cls19, encoder19);
        config.b(up.class, encoder19);
        Class<to0> cls20 = to0.class;
        qn encoder20 = qn.a;
        config.b(cls20, encoder20);
        config.b(wp.class, encoder20);
        Class<uo0> cls21 = uo0.class;
        sn encoder21 = sn.a;
        config.b(cls21, encoder21);
        config.b(xp.class, encoder21);
        Class<xo0> cls22 = xo0.class;
        vn encoder22 = vn.a;
        config.b(cls22, encoder22);
        config.b(bq.class, encoder22);
        Class<wo0> cls23 = wo0.class;
        tn encoder23 = tn.a;
        config.b(cls23, encoder23);
        config.b(zp.class, encoder23);
        Class<vo0> cls24 = vo0.class;
        un encoder24 = un.a;
        config.b(cls24, encoder24);
        config.b(aq.class, encoder24);
        Class<ho0> cls25 = ho0.class;
        cn encoder25 = cn.a;
        config.b(cls25, encoder25);
        config.b(bp.class, encoder25);
        Class<go0> cls26 = go0.class;
        dn encoder26 = dn.a;
        config.b(cls26, encoder26);
        config.b(cp.class, encoder26);
    }

    /**
     * Code 10 only casts its arguments, so a value that is not a vs2 throws ClassCastException and
     * nothing is stored.
     */
    @Override
    public void h(gt2 segment, dt2 entry, Object value) {
        switch (this.a) {
            case 10: {
                lt2 strongSegment = (lt2) segment;
                kt2 strongEntry = (kt2) entry;
                vs2 dummyValue = (vs2) value;
                return;
            }
            case 11: {
                rt2 weakValueSegment = (rt2) segment;
                qt2 weakValueEntry = (qt2) entry;
                // Code 11 keeps the value in a du2 on the segment's value queue linked back to the
                // entry; the new reference is installed before the old one is cleared, so the
                // entry never points at a cleared one.
                cu2 oldReference = weakValueEntry.c;
                weakValueEntry.c = new du2(weakValueSegment.queueForValues, value, weakValueEntry);
                oldReference.clear();
                return;
            }
            default: {
                // Weak-key entries keep the value in the plain field b, so it is simply
                // overwritten.
                xt2 weakKeySegment = (xt2) segment;
                ((wt2) entry).b = value;
                return;
            }
        }
    }

    /**
     * Built from the wall clock in milliseconds, so it steps by 1,000,000 ns and shifts if the
     * system clock changes; 1500 ms gives 1,500,000,000.
     */
    public long j() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public void e(MeasureScope measureScope, int totalSize, int[] sizes, int[] outPositions) {
        oi.c(totalSize, sizes, outPositions, false);
    }

    public vp4(int i) {
        this.a = i;
    }

    /**
     * Value strength: WEAK only for code 11, matching its values held in du2 references; every
     * other code reports STRONG.
     */
    @Override
    public it2 g() {
        switch (this.a) {
            case 10:
                return it2.STRONG;
            case 11:
                return it2.WEAK;
            default:
                return it2.STRONG;
        }
    }

    /**
     * lt2 for 10, rt2 for 11, xt2 for all others; the casts in h, n and m rely on this pairing.
     */
    @Override
    public gt2 s(fu2 map, int segmentNumber) {
        switch (this.a) {
            case 10:
                return new lt2(map, segmentNumber);
            case 11:
                return new rt2(map, segmentNumber);
            default:
                return new xt2(map, segmentNumber);
        }
    }

    /**
     * A null next yields a tail entry (kt2, qt2 or wt2), otherwise the chained variant (jt2, pt2
     * or vt2) pointing at next; weak-key entries also register on the segment's key queue.
     */
    @Override
    public dt2 n(gt2 segment, Object key, int hash, dt2 next) {
        switch (this.a) {
            case 10: {
                lt2 strongSegment = (lt2) segment;
                kt2 nextEntry = (kt2) next;
                return nextEntry == null ? new kt2(key, hash) : new jt2(key, hash, nextEntry);
            }
            case 11: {
                rt2 weakValueSegment = (rt2) segment;
                qt2 nextEntry = (qt2) next;
                return nextEntry == null ? new qt2(key, hash) : new pt2(key, hash, nextEntry);
            }
            default: {
                xt2 weakKeySegment = (xt2) segment;
                wt2 nextEntry = (wt2) next;
                return nextEntry == null ? new wt2(weakKeySegment.queueForKeys, key, hash) : new vt2(weakKeySegment.queueForKeys, key, hash, nextEntry);
            }
        }
    }

    /**
     * Copies original's key and hash into a new entry ahead of newNext; code 11 returns null once
     * the original counts as collected, the default branch once its key has been cleared.
     */
    @Override
    public dt2 m(gt2 segment, dt2 original, dt2 newNext) {
        switch (this.a) {
            case 10: {
                lt2 strongSegment = (lt2) segment;
                zs2 originalEntry = (kt2) original;
                kt2 nextEntry = (kt2) newNext;
                Object key = originalEntry.a;
                int hash = originalEntry.b;
                return nextEntry == null ? new kt2(key, hash) : new jt2(key, hash, nextEntry);
            }
            case 11: {
                rt2 weakValueSegment = (rt2) segment;
                qt2 originalEntry = (qt2) original;
                qt2 nextEntry = (qt2) newNext;
                if (gt2.isCollected(originalEntry)) {
                    return null;
                }
                Object key = originalEntry.a;
                int hash = originalEntry.b;
                qt2 copy;
                if (nextEntry == null) {
                    copy = new qt2(key, hash);
                } else {
                    copy = new pt2(key, hash, nextEntry);
                }
                // The value reference is re-created through the old one's a, on the segment's
                // value queue and pointing back to copy rather than to the original.
                copy.c = originalEntry.c.a(weakValueSegment.queueForValues, copy);
                return copy;
            }
            default: {
                xt2 weakKeySegment = (xt2) segment;
                wt2 originalEntry = (wt2) original;
                wt2 nextEntry = (wt2) newNext;
                // The key is the referent of the weak entry itself, so get() returns null after
                // collection; the hash sits in a here, not b as for qt2.
                Object key = originalEntry.get();
                if (key == null) {
                    return null;
                }
                int hash = originalEntry.a;
                wt2 copy;
                if (nextEntry == null) {
                    copy = new wt2(weakKeySegment.queueForKeys, key, hash);
                } else {
                    copy = new vt2(weakKeySegment.queueForKeys, key, hash, nextEntry);
                }
                copy.b = originalEntry.b;
                return copy;
            }
        }
    }

    /**
     * Key strength: WEAK only for codes other than 10 and 11, matching entries that hold their key
     * through wt2 and the key queue.
     */
    @Override
    public it2 f() {
        switch (this.a) {
            case 10:
                return it2.STRONG;
            case 11:
                return it2.STRONG;
            default:
                return it2.WEAK;
        }
    }

    @Override
    public long d(u54 layout, int offset) {
        return layout.d.getWordBoundary__jx7JFs(offset);
    }

    /**
     * Copies length bytes from offset, e.g. offset 2 and length 3 give a new 3-byte array of
     * indices 2 to 4. Past the end the copy is zero-padded; an offset below 0 or beyond
     * source.length throws ArrayIndexOutOfBoundsException, and a negative length throws
     * IllegalArgumentException.
     */
    @Override
    public byte[] copyFrom(byte[] source, int offset, int length) {
        byte[] out = Arrays.copyOfRange(source, offset, length + offset);
        return out;
    }

    /**
     * Runs once the task completes; getResult rethrows a failed task's exception wrapped, so the
     * failure carries on. Code 17 unwraps u22's a, every other code reads a Bundle.
     */
    @Override
    public Object then(Task task) {
        switch (this.a) {
            case 17:
                return ((u22) task.getResult()).a;
            default:
                // A missing notification_data entry gives null rather than an a70 holding a null
                // intent.
                Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
                return intent != null ? new a70(intent) : null;
        }
    }

    /**
     * Codes 4 to 7 each fetch an Executor keyed by so3 of a different marker class (cs, wh2, gv,
     * b25), pass it to q52.i with a lookup message, and wrap it in a new n91; other codes delegate
     * to the Registrar lambda.
     */
    @Override
    public Object create(za0 container) {
        switch (this.a) {
            case 4:
                Object executor = ((if1) container).g(new so3(cs.class, Executor.class));
                q52.i(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new n91((Executor) executor);
            case 5:
                Object executor2 = ((if1) container).g(new so3(wh2.class, Executor.class));
                q52.i(executor2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new n91((Executor) executor2);
            case 6:
                Object executor3 = ((if1) container).g(new so3(gv.class, Executor.class));
                q52.i(executor3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new n91((Executor) executor3);
            case 7:
                Object executor4 = ((if1) container).g(new so3(b25.class, Executor.class));
                q52.i(executor4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new n91((Executor) executor4);
            default:
                return Registrar._lambda$getComponents$0$Registrar(container);
        }
    }

    /**
     * Ignores a, so every instance maps numbers through qy.forNumber alike.
     */
    @Override
    public q32 findValueByNumber(int number) {
        return qy.forNumber(number);
    }

    /**
     * Only code 25 gets the fixed label; any other code falls back to Object.toString, the class
     * name and hash code in hex.
     */
    @Override
    public String toString() {
        switch (this.a) {
            case 25:
                return "Arrangement#Bottom";
            default:
                return super.toString();
        }
    }
}
