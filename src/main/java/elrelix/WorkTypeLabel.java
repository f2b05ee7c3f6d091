/*
 * Single shared function that labels a WorkSpec as Periodic or OneTime by its isPeriodic flag.
 */
package elrelix;

import androidx.work.impl.model.WorkSpec;

public final class WorkTypeLabel extends ArityLambda implements Function1 {
    public static final WorkTypeLabel INSTANCE = new WorkTypeLabel();

    public WorkTypeLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry casts to WorkSpec, so any other argument type throws.
        return invoke((WorkSpec) o);
    }

    public final String invoke(WorkSpec spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        return spec.isPeriodic() ? "Periodic" : "OneTime";
    }
}
