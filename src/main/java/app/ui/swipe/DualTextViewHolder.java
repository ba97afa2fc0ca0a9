/*
 * Holds two text views that start null; the constructor only passes the item view to
 * RecyclerView.ViewHolder.
 */
package app.ui.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

public final class DualTextViewHolder extends RecyclerView.ViewHolder {
    public CustomTextView primaryText;
    public CustomTextView secondaryText;

    public DualTextViewHolder(View view) {
        super(view);
    }
}
