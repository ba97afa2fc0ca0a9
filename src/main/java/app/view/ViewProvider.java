package app.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface ViewProvider extends ViewBinding {
    /**
     * Supplies the view this provider exposes to its callers.
     */
    View getView();

    /**
     * The root of the bound layout, which is the view this provider exposes.
     */
    @Override
    default View getRoot() {
        return getView();
    }
}
