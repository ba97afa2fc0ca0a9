/*
 * Activity that inflates a ViewHolderBinding, places a new ShopFragment into its container, and
 * lets that fragment handle back presses before the default behaviour in BaseActivity.
 */
package au.com.dortelio.ui.evvelin.main;

import androidx.fragment.app.Fragment;

import app.ui.binding.ViewHolderBinding;
import app.di.ViewIds;
import androidx.activity.OnBackPressedCallback;
import app.shop.ShopFragment;
import app.view.ViewProvider;

public final class ShopActivity extends Hilt_ShopActivity<ViewHolderBinding> {
    @Override
    public final ViewHolderBinding inflateBinding() {
        return ViewHolderBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void runWithCallback(OnBackPressedCallback eventData) {
        ShopFragment fragment;
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
        // A missing fragment or one of another type counts as no fragment, so the default handling
        // runs.
        if (!(currentFragment instanceof ShopFragment)) {
            currentFragment = null;
        }
        fragment = (ShopFragment) currentFragment;
        // The shop fragment gets the first say before the default handling
        if (fragment != null && !fragment.handleBackPressed()) {
            // A false result from handleBackPressed skips super.runWithCallback; a true result
            // falls through to it.
            return;
        }
        super.runWithCallback(eventData);
    }

    @Override
    public final void initObservers() {
        replaceFragment(new ShopFragment(), false);
    }
}
