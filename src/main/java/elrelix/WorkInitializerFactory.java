/*
 * Factory that, on each get, pulls an executor, a SafeCloseable, a WorkConfig and a WorkScheduler
 * from its providers. It returns a new WorkInitializer built from them.
 */
package elrelix;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WorkInitializerFactory implements Factory {
    public final Provider executorProvider;
    public final Provider clockProvider;
    public final ConfigProvider configProvider;
    public final Provider schedulerProvider;

    public WorkInitializerFactory(Provider provider, Provider provider2, ConfigProvider configProvider, Provider provider3) {
        this.executorProvider = provider;
        this.clockProvider = provider2;
        this.configProvider = configProvider;
        this.schedulerProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each provider is asked in this order on every call, so nothing is cached and provider
        // failures surface from get.
        Executor executor = (Executor) this.executorProvider.get();
        SafeCloseable clock = (SafeCloseable) this.clockProvider.get();
        WorkConfig config = (WorkConfig) this.configProvider.get();
        WorkScheduler scheduler = (WorkScheduler) this.schedulerProvider.get();
        return new WorkInitializer(executor, clock, config, scheduler);
    }
}
