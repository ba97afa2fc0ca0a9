package app.store;

import android.content.Context;

/**
 * The app component's module for the application context: it keeps the context that the app's
 * singletons are built with.
 */
public final class AppModule {

    public final Context applicationContext;

    public AppModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
