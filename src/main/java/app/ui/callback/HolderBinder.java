package app.ui.callback;

import androidx.recyclerview.widget.o_2;

/**
 * Callback that binds data into the given recycler view holder.
 */
public interface HolderBinder {
    void bind(o_2 holder);
}
