/*
 * Supplies the application's dependency component through a manager built from an
 * AppComponentSupplier given this application, and both generatedComponent and b return that
 * component. onCreate fetches and casts the component once, guarded by the injected flag, before
 * calling the platform's onCreate.
 */
package au.com.dortelio;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import vu.b_2;

import app.di.AppComponent;

import supplier.AppComponentSupplier;

/**
 * Hilt component initialization for the Application
 */
public abstract class Hilt_MyApplication extends Application
        implements b_2 {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new AppComponentSupplier(this)
            );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final Object b() {
        return generatedComponent();
    }

    public boolean injected;

    @Override
    public void onCreate() {
        // The flag is set first, so a repeated onCreate skips the fetch.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) componentManager.generatedComponent();
            // This cast throws ClassCastException unless the running application is a
            // MyApplication.
            MyApplication application = (MyApplication) this;
            // Nothing to inject into the application; the component is only null-checked
            component.getClass();
        }
        super.onCreate();
    }
}
