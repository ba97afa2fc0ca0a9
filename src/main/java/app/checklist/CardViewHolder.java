package app.checklist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Card row holder. The constructor leaves its public fields unset, so they are null until
 * assigned.
 */
public final class CardViewHolder extends ViewHolder {
    public ImageView statusIcon;

    public CustomTextView label;

    public CustomClickTextView actionLink;

    public ImageView thumbnail;

    public CustomClickTextView detailButton;

    public CardViewHolder(View view) {
        super(view);
    }
}
