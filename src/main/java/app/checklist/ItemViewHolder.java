/*
 * Holds one row's views for an expandable list built on BaseViewHolder. The constructor only
 * passes the view up, so each field is null until the creating code assigns it.
 */
package app.checklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import app.expandable.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public CustomClickTextView actionText;

    public CustomTextView label;

    public ImageView iconView;

    public LinearLayout contentLayout;

    public CustomClickTextView editAction;

    public ImageView arrowIcon;

    public ItemViewHolder(View view) {
        super(view);
    }
}
