/*
 * Shows staff reflections as a pull-to-refresh list, opening a detail screen on tap and a separate
 * activity for adding one. Base-class hooks drive setup: createBinding finds the three required
 * views, onInitObservers lays out the list, wires the refresh gesture and starts the first load,
 * and onInitFlows observes the view model's reflections. Refresh gestures and results from the add
 * activity both go to ReflectionRefreshCallbacks bound to this fragment.
 */
package app.reflections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.binding2.SwipeListBinding3 as SwipeListBinding
import app.postdetail.PostDetailAdapter
import app.ui.ItemClickListener
import app.di.ViewIds
import app.di.LayoutRes
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import branotor.ResultObserver
import contract.ResultContract
import roster.MultiViewAdapter
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * Implements ItemClickListener; onItemClick turns a tapped reflection into a detail screen.
 */
class StaffReflectionsFragment : HiltBaseDialogFragment<SwipeListBinding>(), ItemClickListener {

    lateinit var adapter: PostDetailAdapter

    val viewModel by viewModels<StaffReflectionsViewModel>()

    /**
     * Registered as a field initialiser because the Activity Result API only allows registration
     * before the fragment is started; results go to a ReflectionRefreshCallbacks bound to this
     * fragment.
     */
    private val reflectionLauncher = registerForActivityResult(ResultContract(6), ReflectionRefreshCallbacks(this))

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // A null item is ignored; any non-null item must be a ReflectionModel or the cast throws
        // ClassCastException.
        item?.let {
            val model = it as ReflectionModel
            val fragment = ReflectionDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BUNDLE_REFLECTION_DETAIL", model)
                }
            }
            baseActivity.addFragment(fragment, true)
        }
    }

    // Binds the layout by hand and fails on the first missing view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeListBinding {
        val view = inflater.inflate(LayoutRes.fragment_staff_refections, container, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first one that is missing.
        var id = ViewIds.layout_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, id)
        if (toolbarView != null) {
            na_2.b(toolbarView)
            id = ViewIds.staff_reflections_recycler_view
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (recyclerView != null) {
                id = ViewIds.staff_reflections_refresh
                val refreshLayout = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    // The root view is cast to LinearLayout; a different root type throws
                    // ClassCastException.
                    return SwipeListBinding(view as LinearLayout, recyclerView, refreshLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun finishActivity() {
        setLoading(false)
    }

    override fun hideKeyboard() {
        // Opens ReflectionActivity through reflectionLauncher, so its result comes back to
        // ReflectionRefreshCallbacks.
        val intent = Intent(baseActivity, ReflectionActivity::class.java)
        reflectionLauncher.launch(intent)
    }

    override fun onInitFlows() {
        // The view model's reflections are observed through ResultObserver(8, this), tied to this
        // fragment.
        z0_2.a(viewModel.reflections).e(this, ResultObserver(8, this))
    }

    override fun bindToolbarButtons() {
        // The base setup runs first, then the title and the two button images are set; each cast
        // throws if that toolbar view is of another type.
        super.bindToolbarButtons()
        toolbarBinding.run {
            (E0 as CustomTextView).setText(StringResources.staff_reflections)
            (X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_add)
        }
    }

    override fun onInitObservers() {
        val context: Context = baseActivity
        val colorRes = ColorRes.upload_edt_hint
        // The manager's orientation is reused for the divider below so both run the same way.
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = manager
        // A divider is only added when a colour resource is set.
        if (colorRes > 0) {
            val decoration = MaterialDividerItemDecoration(context, null, manager.orientation)
            decoration.dividerColor = context.getColor(colorRes)
            // No divider is drawn after the last row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        // A fresh ReflectionRefreshCallbacks handles pull-to-refresh, separate from the instance
        // used by the launcher.
        binding.swipeRefresh.setOnRefreshListener(ReflectionRefreshCallbacks(this))
        // Loading starts only after the layout manager is set, so results have a list to land in.
        viewModel.loadReflections()
    }
}
