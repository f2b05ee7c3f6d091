package elrelix;

import com.rentaria.elrelix.ElrelixApplication_GeneratedInjector;
import com.rentaria.elrelix.data.blocklist.UserBlocklistEntryPoint;
import com.rentaria.elrelix.data.repository.SmsRepositoryEntryPoint;
import com.rentaria.elrelix.sync.ThreatSyncEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The singleton component's type (Hilt generates it as SingletonC): every entry point installed in
 * SingletonComponent that the app and Hilt's managers cast the component to.
 */
public abstract class ApplicationComponent implements ElrelixApplication_GeneratedInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ThreatSyncEntryPoint,
        SmsRepositoryEntryPoint,
        UserBlocklistEntryPoint,
        SingletonComponent,
        GeneratedComponent {
}
