/*
 * Caches the three text views of a ThreeTextItemBinding row as name, role and date, so binding
 * code can set them without further lookups.
 */
package app.reflection.adapter;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.binding2.ThreeTextItemBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView nameView;
    public final CustomTextView roleView;
    public final CustomTextView dateView;

    public TextViewHolder(ThreeTextItemBinding binding) {
        super(binding.root);
        this.nameView = binding.timeText;
        // The role comes from monthText and the name from timeText, so layout edits must keep this
        // mapping.
        this.roleView = binding.monthText;
        this.dateView = binding.dateText;
    }

}
