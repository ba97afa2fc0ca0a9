/*
 * Recycler row holder built from a DailyDetailChildBinding: the binding's root LinearLayout
 * becomes the item view, and its name text and avatar image are kept as titleView and iconView for
 * binding data.
 */
package app.listing;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding2.DailyDetailChildBinding;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class ListingViewHolder extends ViewHolder {
    public final CustomClickTextView titleView;
    public final ImageView iconView;

    public ListingViewHolder(DailyDetailChildBinding dailyDetailChildBinding) {
        super((LinearLayout) dailyDetailChildBinding.root);
        titleView = (CustomClickTextView) dailyDetailChildBinding.nameText;
        iconView = (ImageView) dailyDetailChildBinding.avatarView;
    }
}
