/*
 * Holds the container, avatar, title, subtitle, action text and checkbox of a list row. The
 * constructor only hands the row view to RecyclerView.ViewHolder, so these public fields stay null
 * until something assigns them.
 */
package app.mibeno;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout     container;
    public CircularImageView    avatar;
    public CustomClickTextView  title;
    public CustomClickTextView  subtitle;

    public CustomClickTextView  action;
    public CheckBox             checkbox;

    public ItemViewHolder(View v) {
        super(v);

    }
}
