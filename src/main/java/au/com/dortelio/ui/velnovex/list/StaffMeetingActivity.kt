/*
 * Lists staff meeting records with pull-to-refresh and opens a tapped record in
 * StaffMeetingDetailsActivity. navigateToLoginScreen opens AddStaffMeetingActivity. Both screens
 * start through one activity result launcher, whose results go to a StaffMeetingCallback built on
 * this activity. inflateBinding checks the required child views in order. initObservers sets up
 * the list, a divider and the refresh listener before fetching, and initListeners feeds the view
 * model's state into a ResultObserver.
 */
package au.com.dortelio.ui.velnovex.list

import android.content.Intent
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
import au.com.dortelio.R
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding2.ListRefreshBinding
import velnovex.list.StaffMeetingListener as StaffMeetingCallback
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ItemClickListener
import branotor.ResultObserver

@AndroidEntryPoint
class StaffMeetingActivity : Hilt_StaffMeetingActivity<ListRefreshBinding>(), ItemClickListener {

    val viewModel by viewModels<StaffMeetingViewModel>()

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. A new callback object handles each result.
     */
    private val activityLauncher = registerForActivityResult(ResultContract(6)) { StaffMeetingCallback(this).onActivityResult(it) }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        Intent(this, StaffMeetingDetailsActivity::class.java).apply {
            // The cast throws for any item that is not a MeetingModel.
            putExtra("intent_program_detail", item as MeetingModel)

            // Launched through the result launcher so the outcome returns to the callback above.
            activityLauncher.launch(this)
        }
    }

    override fun inflateBinding(): ListRefreshBinding {
        val view = layoutInflater.inflate(R.layout.activity_staff_meeting, null, false)
        // Holds the id currently looked up so a missing view can be reported by name
        var id = R.id.fragment_banner_ads
        // Same check order as the other list screens: banner container, toolbar, recycler view,
        // then refresh layout.
        if (ViewBindings.findChildViewById(view, id) as FragmentContainerView? != null) {
            id = R.id.layout_toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(view, id)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                id = R.id.staff_meeting_recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.staff_meeting_refresh
                    val refreshLayout = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        // The root is cast to LinearLayout here, so the layout's root must be one.
                        return ListRefreshBinding(view as LinearLayout, recyclerView, refreshLayout)
                    }
                }
            }
        }
        // Example: if the refresh view is missing, id holds staff_meeting_refresh and the message
        // names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun navigateToLoginScreen() {
        Intent(this, AddStaffMeetingActivity::class.java).apply {
            // Uses the same launcher, so this screen's result reaches the same callback as the
            // details screen's.
            activityLauncher.launch(this)
        }
    }

    override fun initListeners() {
        // Collects the view model's state only while this activity is at least started.
        viewModel.state
            .asLiveData()
            .observe(this, ResultObserver(5, this))
    }

    override fun bindToolbarClicks() {
        // Base setup runs first, then the title and the two icons are set over it.
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(R.string.staff_meeting_minutes)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_add)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
    }

    override fun initObservers() {
        val dividerColorRes = R.color.upload_edt_hint
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = manager
        if (dividerColorRes > 0) {
            // The divider follows the layout manager's orientation, is drawn in the hint colour
            // and is left off the last item.
            val decoration = MaterialDividerItemDecoration(this, null, manager.orientation)
            decoration.dividerColor = getColor(dividerColorRes)
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        // Pull-to-refresh gestures go to the same callback type that handles activity results.
        binding.refreshLayout.setOnRefreshListener(StaffMeetingCallback(this))
        // Starts the first fetch once the list and refresh listener are ready.
        viewModel.fetchMeetings()
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
