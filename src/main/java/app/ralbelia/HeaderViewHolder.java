/*
 * Holds a header row's label, action text and divider, taken from a HeaderRowBinding whose root
 * must be a LinearLayout. The label is made clickable at construction.
 */
package app.ralbelia;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import rows.HeaderRowBinding;

import app.listener.ActionClickListener;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public constant with the value 0.
     */
    public static final int               TYPE_HEADER = 0;
    public final         CustomTextView     label;
    public final         CustomClickTextView actionText;
    public final         View             divider;

    public HeaderViewHolder(HeaderRowBinding binding) {
        super((LinearLayout) binding.root);
        this.label      = (CustomTextView)      binding.label;
        this.actionText = (CustomClickTextView) binding.actionText;
        this.divider    = (View)                binding.divider;
        // Only the label gets a listener here, an ActionClickListener built with 4; actionText and
        // the divider get none in this class.
        label.setOnClickListener(new ActionClickListener(4));

    }
}
