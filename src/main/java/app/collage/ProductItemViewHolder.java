/*
 * Holds the photo, badge and checkbox views of one item row taken from an item binding, and hooks
 * the photo's taps and the checkbox's changes to the shared adapter. Both listeners get the
 * adapter and this holder.
 */
package app.collage;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;

import app.itembinding.ItemBinding;

import au.com.dortelio.ui.view.RectangleImageView;

import roster.MultiViewAdapter;

public final class ProductItemViewHolder extends RecyclerView.ViewHolder {
    public final RectangleImageView photoView;
    public final CheckBox selectCheckBox;
    public final ImageView badgeView;

    public ProductItemViewHolder(MultiViewAdapter adapter, ItemBinding binding) {
        // The binding root is cast to ConstraintLayout, so a layout with another root type fails
        // here with ClassCastException.
        super((ConstraintLayout) binding.root);

        // Each view field is filled once from the binding's fields and never reassigned, so the
        // listeners below always act on the same views.
        this.photoView = (RectangleImageView) binding.photo;
        this.badgeView = (ImageView) binding.badge;
        this.selectCheckBox = (CheckBox) binding.check;

        photoView.setOnClickListener(
                new ClickDispatcher(20, adapter, this));

        selectCheckBox.setOnCheckedChangeListener(
                new CollageCheckListener(
                        adapter,
                        this,
                        0));
    }
}
