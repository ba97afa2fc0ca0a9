package x8;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A binding of a layout whose root view is handed out by {@code d()}: a {@link ViewBinding}. */
public interface a_2 extends ViewBinding {

    /** The root view of the bound layout. */
    View d();

    @Override
    default View getRoot() {
        return d();
    }
}
