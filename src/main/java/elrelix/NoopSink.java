/*
 * i60 implementation that ignores its calls: every void method except i does nothing, h returns
 * false, and getAttributes returns fl.b. Method i adds the text noop to the builder's b list. A
 * single shared INSTANCE is provided, and the class is not final.
 */
package elrelix;

import java.util.ArrayList;

public class NoopSink implements i60 {
    public static final NoopSink INSTANCE = new NoopSink();

    @Override
    public final fl getAttributes() {
        return fl.b;
    }

    @Override
    public void i(j95 builder) {
        ((ArrayList) builder.b).add("noop");
    }

    @Override
    public void k(k60 ignored) {
    }

    @Override
    public final void a(boolean z) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(f70 ignored) {
    }

    @Override
    public final void d(hn3 ignored) {
    }

    @Override
    public final void e(gh4 ignored) {
    }

    @Override
    public final void f(bu0 ignored) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void g(rt0 ignored) {
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void l(int i) {
    }

    @Override
    public final void m(int i) {
    }

    @Override
    public final void n() {
    }
}
