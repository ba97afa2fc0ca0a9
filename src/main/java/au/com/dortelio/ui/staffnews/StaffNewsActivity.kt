/*
 * Shows a pull-to-refresh list of news items and opens a tapped item in an in-app viewer, through
 * a redirect URL that carries the item's link and the stored centre id. inflateBinding builds the
 * view binding by hand, checking the required child views in a fixed order. bindToolbarClicks then
 * styles the toolbar and picks the title. initObservers sets up the list and the refresh gesture
 * and asks the view model to load news. Results from the view model's uiState flow reach the
 * screen through the ResultObserver registered in initListeners.
 */
package au.com.dortelio.ui.staffnews

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import app.model.StaffNewsModel
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding2.ConstraintRefreshListBinding
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import branotor.ResultObserver
import app.callback.MultiCallback as StaffNewsCallback

@AndroidEntryPoint
class StaffNewsActivity : Hilt_StaffNewsActivity<ConstraintRefreshListBinding>(), ItemClickListener {

    /**
     * Obtained through viewModels, so it is scoped to this activity and survives configuration
     * changes. The same instance is shared by the observer in initListeners and the load call in
     * initObservers.
     */
    val viewModel by viewModels<StaffNewsViewModel>()

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The cast assumes the adapter passes only StaffNewsModel items, so a null item or any
        // other type makes it throw.
        val model = item as StaffNewsModel
        // Falls back to an empty string both when prefs is null and when the key is absent, so the
        // URL is still built, with an empty cId.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        // The article link is percent-encoded with Uri.encode so its own query characters cannot
        // break the outer q parameter. The type value is fixed for this screen.
        val link = String.format(
            "https://www.portal.example/app/redirect.aspx?q=%s&type=%s&cId=%s",
            Uri.encode(model.link),
            "educatornews",
            centreId
        )
        // Opens the built URL in the helper's viewer, with the item's title.
        AppHelper.openUrlInViewer(this, link, model.title)
    }

    override fun inflateBinding(): ConstraintRefreshListBinding {
        // Inflated with no parent and not attached, so nothing is added to the window here.
        val view = layoutInflater.inflate(R.layout.activity_staff_news, null, false)
        // Holds the id currently looked up so a missing view can be reported by name
        var id = R.id.fragment_banner_ads
        // Required views are checked in nested order: banner container, toolbar, recycler view,
        // then refresh layout. The first one missing leaves id pointing at it and falls through to
        // the throw.
        if (ViewBindings.findChildViewById(view, id) as FragmentContainerView? != null) {
            id = R.id.layout_toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(view, id)
            if (toolbarView != null) {
                // Only the toolbar's presence matters for the binding, and the result of this call
                // is not used.
                na_2.b(toolbarView)
                id = R.id.staff_news_recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.staff_news_refresh_view
                    val refreshLayout = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        // The banner container and toolbar are checked but not kept. The binding
                        // holds the root, cast to ConstraintLayout, plus the list and refresh
                        // views.
                        return ConstraintRefreshListBinding(view as ConstraintLayout, recyclerView, refreshLayout)
                    }
                }
            }
        }
        // Example: if the recycler view is missing, id still holds staff_news_recycler_view, so
        // the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        // asLiveData with observe(this) only delivers uiState updates while this activity is at
        // least started.
        viewModel.uiState.asLiveData().observe(this, ResultObserver(9, this))
    }

    override fun bindToolbarClicks() {
        // Base setup runs first, so the icon, title and layout changes below are applied after it.
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).apply {
            setImageResource(R.drawable.ic_logo_sector)
            scaleType = ImageView.ScaleType.FIT_END

            // The cast requires the button's parent to use LinearLayout params. Reassigning the
            // params makes the wrap-content height take effect.
            val params = (layoutParams as LinearLayout.LayoutParams).apply {
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            layoutParams = params
            adjustViewBounds = false
        }
        with(toolbarBinding) {
            // The title depends on whether the inflated tablet layout contains its marker view
            val tabletView = LayoutInflater.from(this@StaffNewsActivity).inflate(R.layout.layout_tablet, null, false)
            val tabletMarker: View? = ViewBindings.findChildViewById(tabletView, R.id.layout_tablet)
            tabletView as ConstraintLayout
            // Example: when the marker is found the title is early_years_news, otherwise news.
            val textRes = if (tabletMarker != null) R.string.early_years_news else R.string.news
            (E0 as CustomTextView).setText(textRes)
            (toolbarBinding.Z as AppCompatImageButton).setColorFilter(0)
        }
    }

    override fun initObservers() {
        val manager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        // False lets the list's size change with its content.
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = manager
        binding.refreshLayout.setOnRefreshListener(StaffNewsCallback(3, this))
        // Starts the first load, whose results arrive through the uiState observer registered in
        // initListeners.
        viewModel.loadNews()
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
