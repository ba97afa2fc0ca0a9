package factories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h1_2;

import app.di.FragmentComponent;
import app.di.ViewModelComponent;

import dagger.hilt.EntryPoints;

/**
 * The default view-model factories of the Hilt activities and fragments: view models that the
 * activity's component knows are built by it (with their constructor arguments), any other class
 * by the delegate the activity or fragment would use anyway.
 */
public final class HiltViewModelFactories {

    private HiltViewModelFactories() {
    }

    /** The factory of {@code activity}, reached through the activity's component. */
    public static h1_2 getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        ViewModelComponent component = EntryPoints.get(activity, ViewModelComponent.class);
        return h1_2.of(component.viewModelFactory().fromActivity(activity, delegate));
    }

    /** The factory of {@code fragment}, reached through the fragment's component. */
    public static h1_2 getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        FragmentComponent component = EntryPoints.get(fragment, FragmentComponent.class);
        return h1_2.of(component.viewModelComponent.viewModelFactory().fromFragment(fragment, delegate));
    }
}
