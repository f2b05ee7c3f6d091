/*
 * Flow that wraps an upstream flow and, on collect, wraps the downstream collector in an adapter
 * chosen by kind. Kind 0 uses ConditionalEmitCollector with the suspend operation, kind 1 uses
 * PremiumPlanCollector with a PremiumRepository, and any other kind uses SettingsCollector with a
 * SettingsDataStore over a SettingsFlow upstream. The payload and upstream must match the kind,
 * because collect casts them.
 */
package elrelix;

import com.rentaria.elrelix.data.premium.PremiumRepository;

public final class MappingFlow implements Flow {

    public final Flow upstream;

    public final  Object payload;

    public final int kind;

    /**
     * Kind 0 constructor. The operation must also be a SuspendLambda, or the cast here fails.
     */
    public MappingFlow(Flow upstream, ComposeFunction2 operation) {
        this.kind = 0;

        this.upstream = upstream;
        this.payload = (SuspendLambda) operation;
    }

    public MappingFlow(Flow upstream, Object payload, int kind) {
        this.kind = kind;

        this.upstream = upstream;
        this.payload = payload;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect creates a new BooleanHolder for kind 0, so separate collections never share
        // one holder.
        Object collectResult = kind != 0
                ? kind == 1
                    ? upstream.collect(
                            new PremiumPlanCollector(collector, (PremiumRepository) payload),
                            continuation)
                    : ((SettingsFlow) upstream).collect(
                            new SettingsCollector(collector, (SettingsDataStore) payload),
                            continuation)
                : this.upstream.collect(
                        new ConditionalEmitCollector(
                                new BooleanHolder(),
                                collector,
                                (ComposeFunction2) (SuspendLambda) payload),
                        continuation);

        // The suspension marker passes through unchanged so the caller can suspend. Any other
        // return value is replaced by Unit.
        return (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED)
                ? collectResult : Unit.INSTANCE;
    }
}
