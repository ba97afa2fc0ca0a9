package tu;

import android.app.Activity;

import managers.ActivityComponentManager;

import messageboard.c_2;

/**
 * The component manager of one Hilt activity: builds the activity's component once (the app's
 * {@link ActivityComponentManager}) and keeps the activity's saved-state holder.
 */
public class b_2 extends ActivityComponentManager {

    private volatile c_2 savedStateHolder;

    public b_2(Activity activity) {
        super(activity);
    }

    /** The activity's generated component, built on first use. */
    public Object b() {
        return generatedComponent();
    }

    /** The activity's saved-state holder, made on first use. */
    public c_2 c() {
        if (savedStateHolder == null) {
            synchronized (this) {
                if (savedStateHolder == null) {
                    savedStateHolder = new c_2();
                }
            }
        }
        return savedStateHolder;
    }
}
