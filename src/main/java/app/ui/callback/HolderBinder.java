/*
 * Callback that receives a RecyclerView view holder to bind.
 */
package app.ui.callback;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface HolderBinder {
    void bind(ViewHolder holder);
}
