package tu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** The component manager of one Hilt fragment (Hilt's {@link FragmentComponentManager}). */
public class f_2 extends FragmentComponentManager {

    public f_2(Fragment fragment) {
        super(fragment);
    }

    /** The fragment's generated component, built on first use. */
    public Object b() {
        return generatedComponent();
    }

    /** The activity that {@code context} wraps, found by unwrapping context wrappers. */
    public static Context c(Context context) {
        return findActivity(context);
    }
}
