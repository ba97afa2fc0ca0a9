/*
 * Lists a child's nappy changes, filtered by the selected room, and lets each one be changed or
 * deleted. initObservers prepares the views, launches the report sync flow and then calls
 * loadDetails. Results arrive through four view model streams observed with NappyDetailCallback.
 * The callbacks store the rooms and reports through spinnerItems and detailItems, then call
 * showDetailItems. That call rebuilds the adapter from the current room spinner selection. The
 * delete and change buttons in each row come back through onItemClick.
 */
package au.com.dortelio.ui.telrifen

import app.shop.ProductListAdapter
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z0_2
import au.com.dortelio.R
import au.com.dortelio.domain.model.NappyReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.reports.ReportActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ReportDetailsBinding
import extensions.hide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.telrifen.NappyDetailCallback
import app.postdetail.DialogClickListener
import app.telrifen.updateReport

@AndroidEntryPoint
class NappyDetailActivity: Hilt_NappyDetailActivity<ReportDetailsBinding>(),
    ItemClickListener
{

    val viewModel by viewModels<NappyDetailViewModel>()

    // Replaced by a new adapter on every updateAdapter call that gets past its empty check.
    var adapter: ProductListAdapter? = null
    // Stays null until the observer sets detailItems; until then updateAdapter does nothing.
    private var nappyReports: List<NappyReportModel>? = null
    var rooms: List<RoomModel>? = null

    override fun inflateBinding() = ReportDetailsBinding.inflate(layoutInflater)

    // Instead of going to login, this reopens the report screen on its nappy changes page and
    // closes this activity.
    override fun navigateToLoginScreen() {

        val intent = Intent(this, ReportActivity::class.java)
        intent.putExtra("intent_report_page", getString(R.string.nappy_changes))
        startActivity(intent)
        finish()
    }

    override fun initListeners() {
        // The rooms (0), the nappy changes (1), and the outcome of an update or a delete (2).
        z0_2.a(viewModel.form).e(this, NappyDetailCallback(this, 0))
        z0_2.a(viewModel.events).e(this, NappyDetailCallback(this, 1))
        z0_2.a(viewModel.loads).e(this, NappyDetailCallback(this, 2))
        z0_2.a(viewModel.errors).e(this, NappyDetailCallback(this, 2))
    }

    // The lists and binding under the names the nappy observer uses.
    var spinnerItems: List<*>?
        get() = rooms
        set(value) {
            rooms = value as List<RoomModel>?
        }
    var detailItems: List<*>?
        get() = nappyReports
        set(value) {
            nappyReports = value as List<NappyReportModel>?
        }
    val reportBinding get() = binding

    // Lets the observer log out when the user is invalid.
    fun handleInvalidUser() = logout()

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        toolbarBinding.btnInfo.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.tvTitle.setText(R.string.title_nappy_details)
        toolbarBinding.btnSetting.setImageResource(R.drawable.ic_action_nappy)

    }

    override fun initObservers() {

        // Phones show only the room spinner; tablets keep the second spinner too.
        if (!AppHelper.isTablet(this)) {

            binding.headerBinding.secondSpinner.visibility = View.GONE
        }

        binding.headerBinding.recyclerHeader.visibility = View.VISIBLE

        AppHelper.setupRecyclerView(this, binding.recyclerView, true, false, 0)

        // The time layout starts hidden; the time button shows it and tapping the nappy text hides
        // it again.
        binding.nappyTimeLayout.hide()
        binding.nappyTimeButton.setOnClickListener { binding.nappyTimeLayout.visibility = View.VISIBLE }
        binding.nappyText.setOnClickListener { binding.nappyTimeLayout.visibility = View.GONE }

        val model = viewModel
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Each emission is cast to ApiError before it reaches handleResult with the form stream,
        // so any other type throws here.
        model.nappyRepository.syncReports(centreId, userId, token, true)
            .onEach { model.handleResult(model.form, it as ApiError) }
            .launchIn(model.viewModelScope)

        viewModel.loadDetails()
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {

        when (view.id) {

            // Deletion waits for the OK button; DialogClickListener gets the item and this
            // activity to act on.
            R.id.item_sunscreen_btn_delete ->
                AppHelper.showAlert(
                    this,
                    getString(R.string.delete),
                    getString(R.string.msg_are_you_sure_want_to_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    DialogClickListener(6, item, this),
                    null,
                    false
                )

            R.id.btn_add -> {

                val report = item as NappyReportModel
                val popupMenu = PopupMenu(this@NappyDetailActivity, view)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    viewModel.updateReport(report, menuItem.title.toString())
                    true
                }
                popupMenu.inflate(R.menu.menu_nappy_changes_full)
                popupMenu.show()
            }
        }
    }

    fun updateAdapter() {

        // If either list is missing or empty, the current adapter stays in place.
        if (nappyReports.isNullOrEmpty() || rooms.isNullOrEmpty()) return

        val position = binding.headerBinding.spinnerRoom.selectedItemPosition
        // The first spinner entry shows the reports of every room
        val list =
            if(position == 0)
                nappyReports!!
            else
            {
                // rooms is indexed by spinner position, so it must be in spinner order with the
                // all-rooms entry at 0. For example, position 2 keeps only the reports whose
                // roomName equals rooms[2].roomName.
                val room = rooms!![position].roomName
                nappyReports!!.filter { it.roomName == room }
            }

        // The last argument is true only when the all-rooms entry is selected.
        adapter = ProductListAdapter(this, list.toMutableList<Any>(), binding.headerBinding.spinnerRoom.selectedItemPosition == 0)
        binding.recyclerView.adapter = adapter
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /** Shows the loaded nappy changes for the selected room. */
        @JvmStatic
        fun showDetailItems(activity: NappyDetailActivity) = activity.updateAdapter()
    }
}
