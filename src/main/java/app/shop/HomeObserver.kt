/*
 * Observes the shop screen's view-model results and routes each one by kind. Kind 0 fills the menu
 * and category adapters and marks MainActivity initialized. Kind 1 installs the banner pager. Kind
 * 2 updates the cart badge text. Any other kind opens the account or welcome screen. Errors reach
 * the base observer for kind 0 and for other kinds, but kinds 1 and 2 ignore them.
 */
package app.shop

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.domain.model.UICart
import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProductImage
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity
import au.com.dortelio.ui.main.MainActivity
import app.di.StringResources
import app.garnoto.DetailPagerAdapter
import app.ui.BaseViewModelObserver
import kotlinx.coroutines.launch

/**
 * 商城页数据观察器。
 * kind：
 *  0=分类列表(isInitialized) 1=Banner 轮播(每 10 秒自动点击) 2=购物车角标 其他=登录状态
 */
internal class HomeObserver(
    private val fragment: ShopFragment,
    private val kind: Int,
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: a list of another element type passes here and only fails when
                // an element is used as UICategory.
                val categories = data as List<UICategory>?
                super.onSuccess(categories)
                // The flag is set whether loading succeeds or fails, because the error handlers
                // for kind 0 set it too.
                val activity = fragment.requireBaseActivity()
                (activity as? MainActivity)?.isInitialized = true
                // The favourites entry has empty id and image fields and no products, and it
                // always sits at index 0 of the menu.
                val defaultItem = arrayOf(
                    UICategory(
                        "",
                        fragment.getString(StringResources.favourites),
                        "",
                        UIProductImage(),
                        ArrayList()
                    )
                )
                val items = arrayListOf(*defaultItem)
                // With 3 categories the menu gets 4 items while categoriesAdapter gets the 3
                // categories alone; with null or empty data the menu shows only favourites.
                if (!categories.isNullOrEmpty()) {
                    items.addAll(categories)
                }
                fragment.menuAdapter?.updateItems(items)
                // The raw list, which may be null, is passed on unchanged.
                fragment.categoriesAdapter?.updateItems(categories)
            }

            1 -> {
                val categories = data as List<Any>?
                if (categories != null) {
                    // This runs only when the data is non-null. Each such delivery replaces the
                    // adapter (banner pages of the products) and launches another click loop on
                    // lifecycleScope.
                    fragment.bannerAdapter =
                        DetailPagerAdapter(fragment.childFragmentManager, fragment.lifecycle, categories, 1)
                    // binding!! throws if a value arrives after the view's binding has been
                    // cleared.
                    val binding = fragment.binding!!
                    binding.contentPager.adapter = fragment.bannerAdapter
                    // The indicator is attached after the adapter is set, so it sees the new
                    // pages.
                    binding.pageIndicator.attachTo(binding.contentPager)
                    fragment.lifecycleScope.launch {
                        RetryClickLoop(fragment).run()
                    }
                }
            }

            2 -> {
                // e.g. a cart with 2 lines shows "2", and a null or empty cart clears the text.
                val cart = data as UICart?
                cart.let { value ->
                    if (value != null && value.lines.isNotEmpty()) {
                        fragment.binding!!.captionTextView.setText(value.lines.size.toString())
                        return@let
                    }
                    fragment.binding!!.captionTextView.setText("")
                }
            }

            else -> {
                // Only a Boolean true opens the account screen; false, null or any other value
                // opens the welcome screen.
                if (data == true) {
                    fragment.activityLauncher.launch(
                        CustomerAccountActivity.newIntent(fragment.requireContext())
                    )
                } else {
                    fragment.activityLauncher.launch(
                        Intent(
                            fragment.requireContext(),
                            WelcomeEvvelinActivity::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * Kind 0 still forwards the error and then marks MainActivity initialized.
     */
    override fun onErrorRes(stringRes: Int) {
        when (kind) {
            0 -> {
                super.onErrorRes(stringRes)
                (fragment.requireBaseActivity() as? MainActivity)?.isInitialized = true
            }

            1 -> {}
            2 -> {}
            else -> super.onErrorRes(stringRes)
        }
    }

    /**
     * This mirrors onErrorRes for text messages: kinds 1 and 2 drop them silently.
     */
    override fun onErrorMessage(message: String) {
        when (kind) {
            0 -> {
                super.onErrorMessage(message)
                (fragment.requireBaseActivity() as? MainActivity)?.isInitialized = true
            }

            1 -> {}
            2 -> {}
            else -> super.onErrorMessage(message)
        }
    }
}
