/*
 * Shows a list of summaries for one child, whose id comes from the "intent_injury_child" extra;
 * without that id the screen closes before anything loads. inflateBinding checks the layout's
 * required views, initData starts the load through BranoTorViewModel and wires pull-to-refresh to
 * the same load, and both observers read the view model's single state flow. One observer drives
 * the refresh spinner and the other hands each result to ResultObserver. Tapping a row opens
 * BranoTorDetailActivity with the tapped model as an extra.
 */
package au.com.dortelio.ui.branotor.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.DevSummaryModel
import au.com.dortelio.ui.branotor.details.BranoTorDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.view.ViewProvider
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.binding2.RecyclerListBinding
import app.ui.ItemClickListener
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import branotor.ResultObserver

class BranoTorActivity : Hilt_BranoTorActivity<RecyclerListBinding>(), ItemClickListener {
    val viewModel: BranoTorViewModel by viewModels()

    /**
     * The cast throws ClassCastException if a row ever reports a model that is not a
     * DevSummaryModel; the whole model, not just an id, is put in the intent.
     */
    override fun onItemClick(model: Any?, clickType: View, position: Int) {
        model as DevSummaryModel
        startActivity(Intent(this, BranoTorDetailActivity::class.java).also { it.putExtra("intent_program_detail", model) })
    }

    /**
     * Inflates without a parent and checks the required children in this order: banner container,
     * toolbar, list, refresh layout, empty text. Only the last three go into the binding; the
     * banner container and toolbar are only checked for presence.
     */
    override fun inflateBinding(): RecyclerListBinding {
        val inflate = layoutInflater.inflate(LayoutRes.activity_developmental_summary, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = ViewIds.fragment_banner_ads
        val findViewById = ViewBindings.findChildViewById(inflate, id) as FragmentContainerView?
        if (findViewById != null) {
            id = ViewIds.layout_toolbar
            val toolbar = ViewBindings.findChildViewById(inflate, id) as View?
            if (toolbar != null) {
                na_2.b(toolbar)
                id = ViewIds.recycler_view
                val viewById = ViewBindings.findChildViewById(inflate, id) as RecyclerView?
                if (viewById != null) {
                    id = ViewIds.refresh_layout
                    val refresh_layout = ViewBindings.findChildViewById(inflate, id) as SwipeRefreshLayout?
                    if (refresh_layout != null) {
                        id = ViewIds.tv_empty
                        val tv_empty = ViewBindings.findChildViewById(inflate, id) as CustomTextView?
                        if (tv_empty != null) {
                            return RecyclerListBinding(
                                inflate as LinearLayout,
                                viewById,
                                refresh_layout,
                                tv_empty
                            )
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null, so the
        // message names exactly the missing view.
        val name = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    /**
     * The base setup runs first and this screen's title and back icon are applied over it;
     * INVISIBLE rather than GONE keeps Z's space in the toolbar layout.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.developmental_summary)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
    }

    override fun initData(savedInstanceState: Bundle?) {
        val childUniqueId = intent.getStringExtra("intent_injury_child")
        // A null or empty id finishes the activity without loading anything.
        if (childUniqueId.isNullOrEmpty()) {
            finish()
        } else {
            // The listener captures the same id, so every pull reloads this child; it is set
            // before the first load.
            binding.refreshLayout.setOnRefreshListener({ viewModel.loadSummary(childUniqueId) })
            viewModel.loadSummary(childUniqueId)
        }
    }

    override fun initListeners() {
        // asLiveData collects only while the screen is started and a StateFlow replays its current
        // value on each collection, so the spinner matches the latest state after the screen comes
        // back to the front.
        viewModel.state.asLiveData().observe(this) { state ->
            binding.refreshLayout.isRefreshing = state.enabled
        }
        // The summaries fill the list (or the empty text) through the screens' result observer.
        viewModel.state.asLiveData().observe(this, ResultObserver(0, this))
    }

    override fun initObservers() {
        val colorRes = ColorRes.screen_bg
        val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        // False lets the RecyclerView re-measure itself when its content changes.
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = layoutManager
        // The positive check keeps getColor from being called with an id of zero or below, which
        // would not resolve to a resource.
        if (colorRes > 0) {
            // Divider between items in the screen background colour
            val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
            decoration.dividerColor = getColor(colorRes)
            // No divider is drawn after the final row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        val origin = intent.getStringExtra("intent_injury_child_name")
        // The child's name extra fills the placeholder in the empty-list text.
        binding.emptyText.text = getString(StringResources.there_is_no_dev_summary_just_yet).format(origin)
    }

    companion object {
        const val defaultMode = 0
    }
}
