/*
 * Holds a list row's avatar, title and toggle views; the constructor only hands the row view to
 * RecyclerView.ViewHolder and leaves all three fields null.
 */
package app.base.fragment;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public CircularImageView avatar;
    public CustomClickTextView title;
    public SwitchCompat toggle;

    public ContactViewHolder(View view) {
        super(view);
    }

}
