/*
 * Holds a detail row's title, subtitle, detail text, action layout, two checkboxes and row layout;
 * the constructor leaves each of them null for a caller to assign.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

    public CustomClickTextView titleView;
    public CustomTextView subtitleView;
    public CustomTextView detailView;
    public LinearLayout actionLayout;
    public CheckBox primaryCheckBox, secondaryCheckBox;
    public RelativeLayout rowLayout;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
