/*
 * Builds a list row holder from a DialogBinding, typing its views as title, subtitle, image and
 * checkbox, and sends clicks on the row to the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * ViewHolder for clickable list items containing title, subtitle, image, and checkbox.
 */
public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView titleView;
    public final CustomTextView subtitleView;
    public final ImageView imageView;
    public final CheckBox checkBox;

    /** Constructs a ViewHolder and sets up item click handling. */
    public ClickableViewHolder(ItemAdapter itemAdapter, DialogBinding binding) {
        // binding.owner must be a ConstraintLayout; it becomes itemView, the view that is clicked.
        super((ConstraintLayout) binding.owner);
        // Each cast throws ClassCastException if the binding field holds a different view type.
        titleView = (CustomClickTextView) binding.extra;
        subtitleView = (CustomTextView) binding.data;
        imageView = (ImageView) binding.sink;
        checkBox = (CheckBox) binding.host;
        // The listener is set on itemView, so a click anywhere on the row reaches the adapter with
        // this holder.
        itemView.setOnClickListener(new ClickDispatcher(1, itemAdapter, this));
    }
}
