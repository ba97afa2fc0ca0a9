/*
 * Hosts a searchable list of children from which the user selects some and hands them back to the
 * caller. inflateBinding checks the layout. initObservers then builds the list, connects the
 * search box to the adapter's filter and starts the fetch with the current SessionList.sessions.
 * Results arrive through the view model's state flow, which initListeners observes to toggle
 * progress and fill the adapter. Confirming writes the adapter's selection back to
 * SessionList.sessions and returns RESULT_OK, while cancelling returns RESULT_CANCELED and leaves
 * SessionList as it was.
 */
package au.com.dortelio.ui.draroto

import app.draroto.fetchChildren
import app.model.RequestOptions
import au.com.dortelio.domain.model.UserModel
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.searchview.SearchView
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SearchListBinding5
import app.dortelio.helper.SessionList
import au.com.dortelio.R
import privitix.PeopleAdapter
import java.util.Timer

@AndroidEntryPoint
class ParentTagChildrenActivity : Hilt_ParentTagChildrenActivity<SearchListBinding5>() {
    private val viewModel by viewModels<ParentTagChildrenViewModel>()
    lateinit var adapter: PeopleAdapter
    private var timer: Timer? = null

    override fun inflateBinding(): SearchListBinding5 {
        // Views are checked in a fixed order: banner container, toolbar, list, then search box.
        // The first one missing stops the chain with its id left in missingId. The banner
        // container is required but is not kept in the binding.
        val view = layoutInflater.inflate(R.layout.activity_parent_tag_children, null, false)
        // Holds the id being looked up so that a missing view can be reported by name
        var missingId = R.id.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = R.id.layout_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (recyclerView != null) {
                    missingId = R.id.search_view
                    val searchView = ViewBindings.findChildViewById<SearchView>(view, missingId)
                    if (searchView != null) {
                        return SearchListBinding5(view as RelativeLayout, recyclerView, searchView)
                    }
                }
            }
        }
        // Example: if the layout has no recycler_view, missingId still holds R.id.recycler_view
        // here, so the exception message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(R.string.tag_your_child)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_check)
    }

    /**
     * The adapter is assigned here, before the fetch starts. The observer in initListeners and
     * navigateToLoginScreen both read this lateinit field, and reading it before this assignment
     * throws.
     */
    override fun initObservers() {
        showProgress()
        val dividerColor = R.color.screen_bg
        val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        // Adds a divider between rows in the screen background colour and leaves the last row
        // without one.
        if (dividerColor > 0) {
            val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
            decoration.dividerColor = getColor(dividerColor)
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        adapter = PeopleAdapter(this, false)
        binding.recyclerView.adapter = adapter
        // Each text change from the search box goes to the adapter's Filter, which narrows the
        // rows shown without refetching.
        binding.searchView.setCallback { text -> adapter.filter.filter(text) }
        viewModel.fetchChildren(SessionList.sessions)
    }

    override fun hideKeyboardAndFinish() {
        // Cancelling sends back an empty Intent and leaves SessionList.sessions untouched, so the
        // earlier selection stays in place.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        const val resultCode = 0
    }

    override fun navigateToLoginScreen() {
        // Copies the adapter's current selection into a new ArrayList stored in
        // SessionList.sessions. It then returns RESULT_OK with the intent that started this
        // activity. No login screen is opened.
        SessionList.sessions = ArrayList(adapter.getSelectedUsers())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun initListeners() {
        viewModel.uiStateFlow.asLiveData().observe(this) {
            val state = it as RequestOptions
            // Loading shows the progress; the loaded children fill the list.
            if (state.enabled) {
                showProgress()
            } else {
                // A state that is not loading and has a null extra only hides the progress and
                // leaves the list unchanged.
                hideProgress()
                (state.extra as ArrayList<UserModel>?)?.let { children -> adapter.updateList(children) }
            }
        }
    }
}
