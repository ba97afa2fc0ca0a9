package app.view;

import android.view.View;

public interface ViewProvider {
    /**
     * Supplies the view this provider exposes to its callers.
     */
    View getView();
}
