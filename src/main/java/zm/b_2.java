package zm;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h1_2;

import factories.HiltViewModelFactories;

/** The default view-model factories of Hilt activities and fragments. */
public final class b_2 {

    private b_2() {
    }

    /** The factory of {@code activity}: Hilt view models through Hilt, others through {@code delegate}. */
    public static h1_2 h(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return h1_2.of(HiltViewModelFactories.getActivityFactory(activity, delegate));
    }

    /** The factory of {@code fragment}: Hilt view models through Hilt, others through {@code delegate}. */
    public static h1_2 k(Fragment fragment, ViewModelProvider.Factory delegate) {
        return h1_2.of(HiltViewModelFactories.getFragmentFactory(fragment, delegate));
    }
}
