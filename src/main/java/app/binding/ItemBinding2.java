/*
 * Keeps one inflated product tile's views together with a kind number, so an adapter can reach
 * each child view directly and hand the root out to anything that asks a ViewProvider for its
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.SquareImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A shop product tile (item_shop_view_category_product; ProductListAdapter builds it, kind 22):
 * buy and favourite buttons, the picture, the price and the name, in the layout's id order.
 */
public final class ItemBinding2 implements ViewProvider {
    /**
     * Stored as the caller passes it; the class comment ties this tile to kind 22.
     */
    public final int kind;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton btnBuyNow;
    @NonNull
    public final MaterialButton btnFavorite;
    @NonNull
    public final SquareImageView imvAvatar;
    @NonNull
    public final MaterialTextView txtPrice;
    @NonNull
    public final MaterialTextView txtSubcategory;

    /**
     * Nothing is checked here, so the caller must supply non-null views.
     */
    public ItemBinding2(@NonNull ConstraintLayout root, @NonNull MaterialButton btnBuyNow, @NonNull MaterialButton btnFavorite,
                        @NonNull SquareImageView imvAvatar, @NonNull MaterialTextView txtPrice,
                        @NonNull MaterialTextView txtSubcategory, int kind) {
        this.kind = kind;
        this.root = root;
        this.btnBuyNow = btnBuyNow;
        this.btnFavorite = btnFavorite;
        this.imvAvatar = imvAvatar;
        this.txtPrice = txtPrice;
        this.txtSubcategory = txtSubcategory;
    }

    @Override
    @NonNull
    public View getView() {
        // The tile's ConstraintLayout is the row view a list shows.
        return root;
    }
}
