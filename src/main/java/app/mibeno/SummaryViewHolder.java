/*
 * Keeps the title, subtitle and value text views of an ItemChildDetailBinding row. They are cast
 * once in the constructor so binding code can set text without further lookups.
 */
package app.mibeno;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.holder.ItemChildDetailBinding;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public final CustomTextView  title;
    public final CustomTextView  subtitle;
    public final CustomTextView  value;

    public SummaryViewHolder(ItemChildDetailBinding binding) {
        // The binding root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout) binding.root);
        title    = (CustomTextView) binding.title;
        subtitle = (CustomTextView) binding.subtitle;
        value    = (CustomTextView) binding.value;
    }
}
