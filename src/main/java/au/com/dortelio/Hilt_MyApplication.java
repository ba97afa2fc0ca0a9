package au.com.dortelio;

import android.app.Application;

import componentmanager.ComponentManager;

import componentowner.GeneratedComponentOwner;

import di.AppComponent;

import supplier.AppComponentSupplier;

/**
 * Hilt component initialization for the Application
 */
public abstract class Hilt_MyApplication extends Application
        implements GeneratedComponentOwner {

    /**
     * Built with this instance as soon as the application object is created, before onCreate runs.
     */
    public final ComponentManager componentManager =
            new ComponentManager(
                    new AppComponentSupplier(this)
            );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected;

    @Override
    public void onCreate() {
        // The flag keeps component setup to at most once, even if onCreate runs again.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) componentManager.generatedComponent();
            // This cast throws ClassCastException unless this instance is a MyApplication.
            MyApplication application = (MyApplication) this;
            // Nothing to inject into the application; the component is only null-checked
            component.getClass();
        }
        // Runs after the component has been created, so the component exists before the base
        // onCreate.
        super.onCreate();
    }
}
