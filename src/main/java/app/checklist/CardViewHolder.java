/*
 * Holds one RecyclerView row's views. The constructor only passes the row view up, so every field
 * stays null until the creating code assigns it.
 */
package app.checklist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class CardViewHolder extends ViewHolder {
    public ImageView imvSigned;

    public CustomTextView tvDueDate;

    public CustomClickTextView tvTitle;

    public ImageView imvOverdue;

    public CustomClickTextView tvSignedBy;

    public CardViewHolder(View view) {
        super(view);
    }
}
