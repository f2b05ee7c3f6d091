package elrelix;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Fragment component builder; the app has no Hilt fragments, so its component holds no bindings.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public ElrelixComponent appComponent;
    public ActivityRetainedComponent2 activityRetainedComponent;
    public HiltComponent hiltComponent;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponent() {
        };
    }
}
