/*
 * Shows staff notifications in a swipe-refreshable list and fetches them from an offset through
 * the view model. onInitObservers wires the refresh layout, scroll listener, divider and adapter,
 * then calls onBack(false) for the first load. Pull-to-refresh also calls onBack(false), while the
 * end-of-list listener is documented as calling onBack(true). onBack builds a
 * NotificationsFetchAction flow from stored preferences, routes ApiError values to
 * handleStaffNotificationError, and passes the flow to p0_2.r. Tapping an item opens
 * PostDetailActivity with that notification's post id.
 */
package app.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.NotificationsBinding
import kotlinx.coroutines.flow.flow
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import flows.OnEachFlow
import app.ui.ItemClickListener
import app.menu.ClickHandler
import app.dortelio.helper.AppHelper as PrefsHelper
import app.error.ApiError
import app.library.ListEndScrollListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sync.NotificationsFetchAction
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.ui.notificationstaff.StaffNotificationViewModel
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import branotor.ResultObserver
import roster.MultiViewAdapter
import rw.p0_2

class StaffNotificationFragment : BaseBindingFragment<NotificationsBinding>(),
    ItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: StaffNotificationViewModel by viewModels()
    /**
     * The size of this list is the offset for the next load-more request, and null counts as 0.
     */
    var notifications: ArrayList<NotificationModel>? = null
    /**
     * Set in onInitObservers, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiViewAdapter

    /** Loads the next page when the list is scrolled to its end (onBack(true)). */
    private val toolbarHandler = ListEndScrollListener(3, this)

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        toolbarBinding.run {
            (Z as AppCompatImageButton).visibility = View.VISIBLE
            (E0 as CustomTextView).setText(StringResources.title_notifications)
            // The push button is shown only when the stored staff type is exactly "admin". A
            // missing preference gives "" and leaves the button's visibility unchanged.
            if (PrefsHelper.prefs?.getString("pref_staff_type", "") == "admin") {
                (M as AppCompatImageButton).setImageResource(DrawableRes.ic_action_push)
                (M as AppCompatImageButton).visibility = View.VISIBLE
            }
        }
    }

    override fun onInitFlows() {
        z0_2.a(viewModel.state).e(this, ResultObserver(21, this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = run {
        title = "Notifications"
        NotificationsBinding.inflate(inflater, container)
    }

    override fun onInitObservers() {
        binding.run {
            // The spinner shows at once because the first load starts at the end of this method.
            refreshLayout.isRefreshing = true
            refreshLayout.setOnRefreshListener(this@StaffNotificationFragment)
            recyclerView.addOnScrollListener(toolbarHandler)
        }
        val context = requireContext()
        val dividerColor = ColorRes.upload_edt_hint
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val view = binding.recyclerView
        view.setHasFixedSize(false)
        view.layoutManager = manager
        // A divider is added only for a positive color resource id, since 0 means no resource.
        if (dividerColor > 0) {
            val decoration = MaterialDividerItemDecoration(context, null, manager.orientation)
            decoration.setDividerColor(context.getColor(dividerColor))
            decoration.isLastItemDecorated = false
            view.addItemDecoration(decoration)
        }
        adapter = MultiViewAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        // Toolbar
        (toolbarBinding.M as AppCompatImageButton).setOnClickListener(ClickHandler(26, this))
        // The first load starts at offset 0 with loadMore false.
        onBack(false)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // Adapter items must be NotificationModel; a null or any other type throws
        // ClassCastException here.
        val model = item as NotificationModel
        startActivity(Intent(requireContext(), PostDetailActivity::class.java).apply {
            putExtra("intent_post_media", model.postId)
        })
    }

    /** Pull to refresh loads from the first row again. */
    override fun onRefresh() = onBack(false)

    override fun onBack(loadMore: Boolean) {
        // Example: with loadMore true and 20 loaded items, the request starts at offset 20. A null
        // list, or loadMore false, starts at 0.
        val currentItem = if (loadMore) notifications?.size ?: 0 else 0
        val value = viewModel
        // Missing preferences fall back to empty strings, so the fetch action never receives null
        // ids or token.
        val centreId = PrefsHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = PrefsHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = PrefsHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val repository = value.advertisementRepository
        val request = flow(
            NotificationsFetchAction(repository, centreId, userId, token, currentItem, loadMore)
        )
        // Each value the error lambda receives is cast to ApiError and handed to the view model's
        // shared handler.
        p0_2.r(OnEachFlow(request) { value.handleStaffNotificationError(it as ApiError) }, z0_2.j(value))
    }
}
