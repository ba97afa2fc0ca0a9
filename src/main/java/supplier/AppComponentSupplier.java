package supplier;

import android.app.Application;

import app.di.AppComponent;
import app.store.AppModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the app component of an application, over the application's context.
 */
public final class AppComponentSupplier implements ComponentSupplier {

    public final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent(new AppModule(application));
    }
}
