/*
 * Shows one market item with its comments on a scrollable, pull-to-refresh screen. The item id
 * comes from the launching intent. With an id, the detail and the comments are requested from
 * MarketItemDetailViewModel; without one, the screen closes. Three of the view model's flows are
 * observed as LiveData, and results come back through MarketItemObserver instances. A pull reloads
 * the item, and the send button is wired to a ClickHandler. Back goes to the main activity when
 * the screen was opened from a push.
 */
package au.com.dortelio.ui.lanlenix.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.binding2.PagerScrollLayout as ActivityMarketItemDetailBinding
import au.com.dortelio.R
import app.market.detail.MarketItemObserver
import app.menu.ClickHandler
import au.com.dortelio.domain.model.CommentModel
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketItemDetailActivity : Hilt_MarketItemDetailActivity<ActivityMarketItemDetailBinding>() {
    val viewModel: MarketItemDetailViewModel by viewModels()
    lateinit var item: MarketModel

    var comments: MutableList<CommentModel> = ArrayList()
    val adapter: ItemAdapter = ItemAdapter(16).apply {
        setItems(null)
    }

    override fun inflateBinding(): ActivityMarketItemDetailBinding {
        return ActivityMarketItemDetailBinding.inflate(layoutInflater)
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        // When the screen was opened from a push, the main activity is started in place of the
        // default back handling.
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
        } else {
            super.runWithCallback(event)
        }
    }

    override fun initData(bundle: Bundle?) {
        val itemId = intent.getStringExtra("intent_curriculum_program_id")
        // With no id there is nothing to load, so the activity finishes at once.
        if (itemId.isNullOrEmpty()) {
            finish()
        } else {
            loadItemDetails(itemId)
        }
    }

    override fun hideKeyboardAndFinish() {
        // This goes through the back dispatcher rather than calling finish directly, so the
        // registered back callbacks still run.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initObservers() {
        binding.run {
            val dividerColorRes = R.color.screen_bg
            val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
            detailsRecyclerView.apply {
                setHasFixedSize(false)
                this.layoutManager = layoutManager
                if (dividerColorRes > 0) {
                    addItemDecoration(
                        MaterialDividerItemDecoration(this@MarketItemDetailActivity, null, layoutManager.orientation).apply {
                            dividerColor = getColor(dividerColorRes)
                            // Rows are separated by dividers, with none drawn after the last row.
                            isLastItemDecorated = false
                        }
                    )
                }
            }
            detailsRecyclerView.adapter = adapter
            // A pull reloads the item by its id; send posts the typed comment (ClickHandler 23).
            marketDetailRefreshLayout.setOnRefreshListener {
                // item is lateinit and only set once a load has delivered it. Before then, reading
                // it would throw, so the id is taken from the intent instead.
                val itemId = if (this@MarketItemDetailActivity::item.isInitialized) item.id
                    else intent.getStringExtra("intent_curriculum_program_id")
                // With no id to load, the spinner is turned off so it does not keep spinning.
                if (!itemId.isNullOrEmpty()) loadItemDetails(itemId) else marketDetailRefreshLayout.isRefreshing = false
            }
            marketDetailBtnSend.setOnClickListener(ClickHandler(23, this@MarketItemDetailActivity))
        }
        // This shows the spinner for the first load. Setting isRefreshing in code does not call
        // the refresh listener.
        binding.marketDetailRefreshLayout.isRefreshing = true
    }

    override fun initListeners() {
        // The same observer class handles all three streams, told apart by its second argument.
        // Because the streams are converted with asLiveData, updates arrive only while this
        // activity is active.
        viewModel.itemState.asLiveData().observe(this, MarketItemObserver(this, 0))
        viewModel.eventState.asLiveData().observe(this, MarketItemObserver(this, 1))
        viewModel.refreshSignal.asLiveData().observe(this, MarketItemObserver(this, 2))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.btnBack.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.btnEdit.setImageResource(R.drawable.ic_action_edit)
        // INVISIBLE hides the edit button but keeps its space in the toolbar layout.
        toolbarBinding.btnEdit.visibility = View.INVISIBLE
    }

    fun loadItemDetails(itemId: String) {
        // The detail and the comments are fetched as two separate requests for the same id.
        viewModel.loadMarketDetail(itemId)
        viewModel.loadItemsComments(itemId)
    }

    /** Scrolls to the end of the page, where the comment just posted is. */
    fun scrollCommentResult() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    override fun navigateToLoginScreen() {
        val intent = Intent(this, AddSellItemActivity::class.java)
        // This needs item to have been loaded already. Reading the lateinit before that throws.
        intent.putExtra("intent_program_detail", item)
        startActivity(intent)
    }

    companion object {
        const val defaultPosition = 0
    }
}
