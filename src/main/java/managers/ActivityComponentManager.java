package managers;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ScopedComponent;
import app.di.ViewModelComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import messageboard.ActivityComponent;

import retained.RetainedComponentHolder;

import viewmodel.creation.ViewModelFactory;

/**
 * Builds and keeps the component of one Hilt activity. The activity's retained component and
 * saved-state holder live in a view model of the activity (so they survive configuration
 * changes); the activity component is built on them once per activity instance.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {

    protected final Activity activity;

    private volatile Object component;

    private final Object componentLock = new Object();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected Object createComponent() {
        Application application = activity.getApplication();
        if (!(application instanceof GeneratedComponentManager)) {
            if (Application.class.equals(application.getClass())) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                        + "Did you forget to specify your Application's class name in your manifest's "
                        + "<application />'s android:name attribute?");
            }
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + "Found: " + application.getClass());
        }
        ScopedComponent retained = retainedComponent().component;
        return new ViewModelComponent(retained.appComponent, retained);
    }

    /** The saved-state holder of the activity, kept with its retained component. */
    public final ActivityComponent getSavedStateHandleHolder() {
        return retainedComponent().holder;
    }

    /**
     * The activity's retained view model: made by ViewModelFactory on the first call for this
     * activity's view-model store, then found again there.
     */
    private RetainedComponentHolder retainedComponent() {
        ComponentActivity owner = (ComponentActivity) activity;
        return new ViewModelProvider(owner, new ViewModelFactory(2, owner)).get(RetainedComponentHolder.class);
    }
}
