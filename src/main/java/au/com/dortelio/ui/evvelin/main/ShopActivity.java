package au.com.dortelio.ui.evvelin.main;

import androidx.fragment.app.b_2;

import app.ui.binding.ViewHolderBinding;
import app.di.ViewIds;
import e5.e0_2;
import app.shop.ShopFragment;
import app.view.ViewProvider;

public final class ShopActivity extends Hilt_ShopActivity<ViewHolderBinding> {
    @Override
    public final ViewProvider inflateBinding() {
        return ViewHolderBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void runWithCallback(e0_2 eventData) {
        ShopFragment fragment;
        b_2 currentFragment = a0().F(ViewIds.activity_container);
        // Any other fragment in activity_container counts as none, so default handling runs.
        if (!(currentFragment instanceof ShopFragment)) {
            currentFragment = null;
        }
        fragment = (ShopFragment) currentFragment;
        // The shop fragment gets the first say before the default handling
        if (fragment != null && !fragment.handleBackPressed()) {
            return;
        }
        super.runWithCallback(eventData);
    }

    @Override
    public final void initObservers() {
        // Each call creates a new ShopFragment.
        replaceFragment(new ShopFragment(), false);
    }
}
