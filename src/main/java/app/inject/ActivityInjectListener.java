package app.inject;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The activity injectors: a Hilt activity base registers one in its constructor, and it injects
 * the activity once the activity's context is available (from ComponentActivity.onCreate, before
 * the activity's own onCreate body runs).
 */
public interface ActivityInjectListener extends OnContextAvailableListener {

    /** Runs the one-time injection of the activity that the injector was built for. */
    void inject(ComponentActivity activity);

    @Override
    default void onContextAvailable(Context context) {
        inject((ComponentActivity) context);
    }
}
