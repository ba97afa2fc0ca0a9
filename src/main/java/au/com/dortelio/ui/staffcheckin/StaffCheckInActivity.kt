/*
 * Shows a vertical list of rooms a staff member can check in to, and asks for confirmation before
 * each check-in. initObservers sets up the list, reads the centre, user and token from shared
 * preferences, and starts collecting the repository's room flow into the view model. initListeners
 * sends the view model's state and event flows to RoomListObserver. Tapping a room opens a yes/no
 * dialog whose answers go to StaffCheckInDialogListener.
 */
package au.com.dortelio.ui.staffcheckin

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.sms.viewholders.RoomListObserver
import app.sms.viewholders.StaffCheckInDialogListener
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ListPanelBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.publicmode.PublicModeAdapter
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class StaffCheckInActivity : Hilt_StaffCheckInActivity<ListPanelBinding>(),
    ItemClickListener {
    val viewModel: StaffCheckInViewModel by viewModels()

    /**
     * Built on first use, which happens in initObservers when the list is set up; the same
     * instance also supplies the divider orientation.
     */
    private val linearLayoutManager by lazy { LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false) }

    lateinit var adapter: PublicModeAdapter

    override fun inflateBinding(): ListPanelBinding {
        return ListPanelBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        binding.setupRecyclerView(linearLayoutManager)

        // A missing preference and an absent prefs object both give an empty string, so the
        // request is still made with empty values rather than skipped.
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        val authKey = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()

        // Collection runs in viewModelScope, so it keeps going until the view model is cleared
        // rather than stopping with this activity instance; each emitted value is handed to
        // onStaffRoomsLoaded.
        viewModel.repository.getStaffCheckInRooms(centreId, userId, authKey)
            .onEach { viewModel.onStaffRoomsLoaded(it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun initListeners() {
        // The same observer class handles both streams; only the second argument, 0 or 1, tells
        // state and events apart.
        viewModel.state.asLiveData().observe(this, RoomListObserver(this, 0))
        viewModel.events.asLiveData().observe(this, RoomListObserver(this, 1))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        with(toolbarBinding) {
            // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
            imvRight.visibility = View.INVISIBLE
            imvLeft.setImageResource(DrawableRes.ic_action_back)
            tvTitle.setText(StringResources.staff_room_check_in)
        }
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // Items that are not a RoomModel, including null, are ignored and no dialog is shown.
        val student = item as? RoomModel ?: return
        // The string is used as a format pattern, and the room's display name fills its
        // placeholder.
        val message = getString(StringResources.are_you_sure_to_check_in)
            .format(student.getDisplayName(this))

        AppHelper.showAlert(
            context = this,
            title = getString(StringResources.app_name),
            message = message,
            positiveText = getString(StringResources.yes),
            negativeText = getString(StringResources.no),
            cancelable = true,
            positiveListener = StaffCheckInDialogListener(this, student),
            nagativeLister = StaffCheckInDialogListener(student, this)
        )
    }

    private fun ListPanelBinding.setupRecyclerView(layoutManager: LinearLayoutManager) {
        recyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager

            // The divider is added only when the colour resource id is above 0, and the id is
            // resolved to a colour with getColor; otherwise the list has no dividers.
            ColorRes.screen_bg.takeIf { it > DEFAULT_VALUE }?.let(::getColor)?.let {
                addItemDecoration(
                    MaterialDividerItemDecoration(
                        this@StaffCheckInActivity, null, layoutManager.orientation
                    ).apply {
                        setDividerColor(it)
                        // No divider is drawn after the last row.
                        isLastItemDecorated = false
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Lower bound for resource ids; an id of 0 or less counts as unset.
         */
        const val DEFAULT_VALUE = 0
    }
}
