package androidx.lifecycle;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.savedstate.SavedStateRegistry;

/**
 * Saved state of a navigation host, picked by {@code kind}: 4 the nav controller's back stack,
 * any other kind the graph id held by {@code source} (an Integer).
 */
public final class NavHostStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object source;

    public NavHostStateProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Bundle saveState() {
        if (kind == 4) {
            Bundle state = ((NavController) source).saveState();
            return state != null ? state : Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        if (source instanceof Integer && (Integer) source != 0) {
            bundle.putInt("android-support-nav:fragment:graphId", (Integer) source);
        }
        return bundle;
    }
}
