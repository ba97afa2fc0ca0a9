/*
 * Runs the market listing screen. It inflates and checks its layout, asks MarketViewModel for
 * listings, and reacts to results, pull-to-refresh, list scrolling, filter menu picks and item
 * taps. Every load shown here starts at offset 0 with currentFilter, which starts as "latest" and
 * is changed only by the popup menu. A ResultObserver on viewModel.results handles the results,
 * and the refresh spinner is switched on before loads. Item taps open the edit screen or the
 * detail screen. Back goes to the main activity when the screen was opened from a push.
 */
package au.com.dortelio.ui.lanlenix.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.postdetail.PostDetailAdapter
import app.menu.ClickHandler
import app.binding2.RefreshListBinding
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import branotor.ResultObserver
import app.callback.MultiCallback as RefreshListener
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.library.ListEndScrollListener as MarketScrollListener
import app.view.ViewProvider
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.ViewModelLazy

import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView

import com.google.android.gms.internal.ads.na_2

class MarketListingActivity :
    Hilt_MarketListingActivity<RefreshListBinding>(),
    ItemClickListener,
    OnMenuItemClickListener {
    var listAdapter = PostDetailAdapter(this, null)
    var isLoadingMore = false
    var items: ArrayList<MarketModel> = arrayListOf()
    /**
     * The filter string passed to loadListings. It persists between reloads, so later loads reuse
     * the last menu choice.
     */
    var currentFilter = "latest"
    /**
     * Built lazily from this activity's view model store, its default factory and its default
     * creation extras.
     */
    val viewModel by ViewModelLazy(MarketViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Inflates the layout and looks up each required view in turn: the down button, filter layout,
     * recycler view, swipe layout, filter text, banner container and toolbar. The first one
     * missing throws NullPointerException naming its resource. The binding is built only when all
     * are found, from the root, filter layout, recycler view, swipe layout and filter text. The
     * down button and the container are checked but not kept.
     */
    override fun inflateBinding(): RefreshListBinding {
        val rootView = layoutInflater.inflate(LayoutRes.activity_buy_swap_sell, null, false)
        val i = ViewIds.buy_swap_sell_imv_down
        if ((ViewBindings.findChildViewById(rootView, i) as CustomImageButton?) != null) {
            val i2 = ViewIds.buy_swap_sell_ll_filter
            val filterLayout = ViewBindings.findChildViewById(rootView, i2) as RelativeLayout?
            if (filterLayout != null) {
                val i3 = ViewIds.buy_swap_sell_recycler_view
                val recyclerView = ViewBindings.findChildViewById(rootView, i3) as RecyclerView?
                if (recyclerView != null) {
                    val i4 = ViewIds.buy_swap_sell_swipe
                    val swipeLayout = ViewBindings.findChildViewById(rootView, i4) as SwipeRefreshLayout?
                    if (swipeLayout != null) {
                        val i5 = ViewIds.buy_swap_sell_tv_filter
                        val filterText = ViewBindings.findChildViewById(rootView, i5) as CustomTextView?
                        if (filterText != null) {
                            val i6 = ViewIds.fragment_banner_ads
                            if ((ViewBindings.findChildViewById(rootView, i6) as FragmentContainerView?) != null) {
                                val i7 = ViewIds.layout_toolbar
                                val findChildViewById: View? = ViewBindings.findChildViewById(rootView, i7)
                                if (findChildViewById != null) {
                                    na_2.b(findChildViewById)
                                    return RefreshListBinding(rootView as RelativeLayout,
                                        filterLayout,
                                        recyclerView,
                                        swipeLayout,
                                        filterText)
                                }
                                val resourceName =
                                    rootView.resources.getResourceName(ViewIds.layout_toolbar)
                                throw NullPointerException("Missing required view with ID: " +
                                    resourceName)
                            } else {
                                val resourceName =
                                    rootView.resources.getResourceName(ViewIds.fragment_banner_ads)
                                throw NullPointerException("Missing required view with ID: " +
                                    resourceName)
                            }
                        } else {
                            val resourceName =
                                rootView.resources.getResourceName(ViewIds.buy_swap_sell_tv_filter)
                            throw NullPointerException("Missing required view with ID: " +
                                resourceName)
                        }
                    } else {
                        val resourceName =
                            rootView.resources.getResourceName(ViewIds.buy_swap_sell_swipe)
                        throw NullPointerException("Missing required view with ID: " +
                            resourceName)
                    }
                } else {
                    val resourceName =
                        rootView.resources.getResourceName(ViewIds.buy_swap_sell_recycler_view)
                    throw NullPointerException("Missing required view with ID: " +
                        resourceName)
                }
            } else {
                val resourceName = rootView.resources.getResourceName(ViewIds.buy_swap_sell_ll_filter)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        } else {
            val resourceName = rootView.resources.getResourceName(ViewIds.buy_swap_sell_imv_down)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun initListeners() {
        // Registers a ResultObserver bound to this activity for viewModel.results.
        z0_2.a(viewModel.results).e(this, ResultObserver(22, this))
    }

    override fun initObservers() {
        // Pull-to-refresh, list scrolling and taps on the content layout each call back into this
        // activity.
        binding.refreshLayout.setOnRefreshListener(RefreshListener(22, this))
        binding.recyclerView.addOnScrollListener(MarketScrollListener(7, this))

        binding.contentLayout.setOnClickListener(ClickHandler(27, this))
        // Shows the refresh spinner before any result has arrived.
        binding.refreshLayout.setRefreshing(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Loads the first page: offset 0 with the current filter, which is "latest" unless the
        // menu changed it.
        viewModel.loadListings(0, currentFilter)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        getToolbarBinding().primaryButton.setImageResource(DrawableRes.ic_action_information)
        getToolbarBinding().secondaryButton.setImageResource(DrawableRes.ic_action_add)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // An unknown id, or a null item, falls back to "latest".
        currentFilter = when (item?.itemId) {
            ViewIds.market_filter_my_items -> "myitems"
            ViewIds.market_filter_free_item -> "free"
            ViewIds.market_filter_oldest -> "oldest"
            ViewIds.market_filter_my_centre -> "centre"
            else -> "latest"
        }
        // Shows the picked item's title in the binding's text view.
        binding.emptyText.text = item?.title
        binding.refreshLayout.setRefreshing(true)
        viewModel.loadListings(0, currentFilter)
        // Each pick reloads from offset 0, and false is returned to the menu.
        return false
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        // The extra defaults to false, so only a push-opened screen goes to the main activity on
        // back.
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
        } else super.runWithCallback(event)
    }

    override fun navigateToLoginScreen() {
        // Opens AddSellItemActivity without the intent_program_detail extra that onItemClick adds
        // for edits.
        startActivity(Intent(this, AddSellItemActivity::class.java))
    }

    override fun hideKeyboardAndFinish() {
        // Shows the swap_shop_information string as a message, and the activity stays open.
        AppHelper.showMessage(this, getString(StringResources.swap_shop_information))
    }

    /**
     * t must be a MarketModel, because it is cast before the view id is checked. The edit button
     * opens AddSellItemActivity with the model as a Parcelable under intent_program_detail. Any
     * other view opens MarketItemDetailActivity with the model id under
     * intent_curriculum_program_id.
     */
    override fun onItemClick(t: Any?, view: View, position: Int) {
        val marketModel = t as MarketModel
        if (view.id == ViewIds.item_buy_swap_sell_btn_edit) {
            Intent(this, AddSellItemActivity::class.java).apply {
                putExtra("intent_program_detail", t as Parcelable)
            }.apply { startActivity(this) }
            // Returning here stops an edit tap from also opening the detail screen.
            return
        }
        Intent(this, MarketItemDetailActivity::class.java).apply {
            putExtra("intent_curriculum_program_id", marketModel.id)
        }.apply { startActivity(this) }
    }
}
