/*
 * Shows one product's details. initViews reads the product from the launching intent, and
 * initObservers passes its id to a new ProductDetailFragment that replaces the current content.
 */
package au.com.dortelio.ui.evvelin.product;

import android.content.Intent;
import android.os.Bundle;

import au.com.dortelio.domain.model.UIProduct;

import app.view.ViewProvider;
import app.evvelin.product.ProductDetailFragment;
import app.adapter.IntentExtras;
import app.ui.binding.ViewHolderBinding;

public final class ProductDetailActivity extends Hilt_ProductDetailActivity<ViewHolderBinding> {

    /**
     * Null when the activity has no intent; otherwise it holds whatever IntentExtras returns for
     * "ext_product".
     */
    public UIProduct product;

    @Override
    public final ViewHolderBinding inflateBinding() {
        return ViewHolderBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        product = intent == null ? null : IntentExtras.getParcelable(
            intent,
            "ext_product",
            UIProduct.class
        );
    }

    @Override
    public final void initObservers() {
        UIProduct testProduct = product;
        // Returns before any fragment is added when there is no product or no id. This relies on
        // initViews having already set product.
        if ((testProduct != null ? testProduct.getId() : null) == null) return;
        String productID;
        if (testProduct == null || (productID = testProduct.getId()) == null) {
            productID = "";
        }
        // For example, a product with id "42" gives arguments holding "ext_product_id" = "42".
        Bundle args = new Bundle();
        args.putString("ext_product_id", productID);
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(args);
        replaceFragment(fragment, false);
    }
}
