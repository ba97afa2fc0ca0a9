/*
 * Row holder with name, date and detail text views, all left null by the constructor for its
 * creator to fill.
 */
package app.telrifen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

public final class TextsViewHolder extends RecyclerView.ViewHolder {
    public CustomTextView nameView;
    public CustomTextView dateView;
    public CustomTextView detailView;

    public TextsViewHolder(View rootView) {
        super(rootView);
    }
}
