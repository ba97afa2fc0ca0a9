/*
 * Shows a titled list screen. The layout is inflated and its required views checked, the toolbar
 * gets a back icon and a title with the add-media icon hidden, and the RecyclerView is given a
 * layout manager and a divider. The view model is then initialized with centre, user and token
 * values from shared preferences. Its state flow is observed as LiveData for this activity's
 * lifecycle, so results reach the screen through ResultObserver.
 */
package au.com.dortelio.ui.nottagged

import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import app.nottagged.initialize
import branotor.ResultObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding2.TitledListBinding
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper

@AndroidEntryPoint
class NotTaggedActivity :
    Hilt_NotTaggedActivity<TitledListBinding>() {

    private val viewModel: NotTaggedViewModel by viewModels()

    /**
     * Each required child is looked up in turn, and id always holds the ID last tried, so a failed
     * lookup reports the first missing view. For example, if the banner container exists but the
     * toolbar does not, id is layout_toolbar and its resource name goes into the exception.
     */
    override fun inflateBinding(): TitledListBinding {
        val view = layoutInflater.inflate(R.layout.activity_not_tagged, null, false)
        var id = R.id.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
            id = R.id.layout_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                id = R.id.not_tagged_empty
                val emptyView = ViewBindings.findChildViewById<CustomTextView>(view, id)
                if (emptyView != null) {
                    id = R.id.not_tagged_recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        // The root is cast, so a layout whose root is not a RelativeLayout fails
                        // here with a ClassCastException rather than the missing-view error.
                        return TitledListBinding(view as RelativeLayout, emptyView, recyclerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.apply {
            ivToolbarBack.setImageResource(R.drawable.ic_action_back)
            // INVISIBLE rather than GONE keeps the icon's space in the toolbar layout.
            ivToolbarAddMedia.visibility = View.INVISIBLE
            tvToolbarTitle.setText(R.string.not_tagged)
        }
    }

    override fun initListeners() {
        viewModel.state.asLiveData().observe(this, ResultObserver(24, this))
    }

    override fun initObservers() {
        val colorRes = R.color.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        // This tells the RecyclerView that its own size does not depend on the adapter's contents,
        // so item changes need not trigger a full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = manager
        if (colorRes > 0) {
            val decoration = MaterialDividerItemDecoration(this, null, manager.orientation)
            decoration.setDividerColor(getColor(colorRes))
            // No divider is drawn after the final row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }

        // A missing key yields the empty default, and a null prefs object is turned into an empty
        // string by orEmpty, so none of the three arguments is ever null.
        viewModel.initialize(
            centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            tokenId = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
        )
    }

}
