/*
 * Row holder whose whole item view is one text view, the binding's root, which is also kept as the
 * textView field.
 */
package app.ui.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import binding.CallAdapter;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView textView;

    public TextViewHolder(CallAdapter binding) {
        super((CustomTextView) binding.root);

        this.textView = (CustomTextView) binding.root;
    }
}
