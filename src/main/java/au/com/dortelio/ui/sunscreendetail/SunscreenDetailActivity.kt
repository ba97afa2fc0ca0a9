/*
 * Lists sunscreen application reports and lets the user filter them by room, change the sort
 * order, add an application or delete one. inflateBinding checks every required view and builds
 * the binding. initObservers wires the header controls and the recycler view, then asks the view
 * model to load reports and rooms. initListeners subscribes observers to the view model's load,
 * save, delete and refresh events. applyFilters needs both reports and rooms, narrows the reports
 * to the room at the selected spinner position, sorts them according to filterMode and installs a
 * fresh adapter. onItemClick routes item button taps to a delete confirmation or to
 * viewModel.addSunscreen.
 */
package au.com.dortelio.ui.sunscreendetail

import app.dalvelix.RecordListAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.j10
import com.google.android.gms.internal.ads.na_2
import app.binding2.AdListBinding
import app.postdetail.DialogClickListener
import extensions.hide
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import sorting.ReportComparator
import app.ui.swipe.SunscreenDetailClickListener
import app.ui.swipe.SunscreenDetailObserver
import app.ui.swipe.addSunscreen
import app.ui.swipe.loadRooms
import app.view.ViewProvider

class SunscreenDetailActivity : Hilt_SunscreenDetailActivity<AdListBinding>(),
    ItemClickListener {
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: SunscreenDetailViewModel by viewModels()
    /**
     * Replaced with a new instance on every applyFilters call, so reading it before the first call
     * throws.
     */
    lateinit var adapter: RecordListAdapter
    /**
     * Chooses the sort order in applyFilters. Values 1 and 2 each pick their own comparator pair,
     * and any other value, including the starting 0, picks the default pair.
     */
    var filterMode = 0
    /**
     * Both lists stay null until loaded, and applyFilters does nothing while either one is null or
     * empty.
     */
    var reports: List<SunscreenReportModel>? = null
    var rooms: List<RoomModel>? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun inflateBinding(): AdListBinding {
        val empty = layoutInflater.inflate(LayoutRes.activity_sunscreen_detail, null, false)

        // The banner container only has to exist; it is not part of the returned binding. Each
        // lookup below throws with the missing view's resource name.
        ViewBindings.findChildViewById(empty, ViewIds.fragment_banner_ads) as FragmentContainerView?
            ?: run {
                val name: String = empty.resources.getResourceName(ViewIds.fragment_banner_ads)
                throw NullPointerException("Missing required view with ID: ${name}")
            }

        val layoutSpinner = ViewBindings.findChildViewById<View>(empty, ViewIds.layout_spinners)
        // The spinners layout is checked first. If it is missing, that is the error reported, even
        // when the toolbar is missing too.
        if (layoutSpinner != null) {
            val spinners = j10.a(layoutSpinner)

            na_2.b(ViewBindings.findChildViewById(empty, ViewIds.layout_toolbar) ?: throw NullPointerException("Missing required view with ID: ${empty.resources.getResourceName(ViewIds.layout_toolbar)}"))

            val rcyView = ViewBindings.findChildViewById(empty, ViewIds.report_details_recycler_view) as RecyclerView?
                ?: run {
                    val name: String = empty.resources.getResourceName(ViewIds.report_details_recycler_view)
                    throw NullPointerException("Missing required view with ID: ${name}")
                }
            val btnNappy = ViewBindings.findChildViewById(empty, ViewIds.report_list_btn_nappy_time) as CustomImageButton?
                ?: run {
                    val name: String = empty.resources.getResourceName(ViewIds.report_list_btn_nappy_time)
                    throw NullPointerException("Missing required view with ID: ${name}")
                }

            val edtNappy = ViewBindings.findChildViewById(empty, ViewIds.report_list_edt_nappy) as CustomTextView?
                ?: run {
                    val name: String = empty.resources.getResourceName(ViewIds.report_list_edt_nappy)
                    throw NullPointerException("Missing required view with ID: ${name}")
                }

            val llNappy = ViewBindings.findChildViewById(empty, ViewIds.report_list_ll_nappy_time) as LinearLayout?
                ?: run {
                    val name: String = empty.resources.getResourceName(ViewIds.report_list_ll_nappy_time)
                    throw NullPointerException("Missing required view with ID: ${name}")
                }

            // The root must be a LinearLayout, or this cast throws.
            return AdListBinding(
                empty as LinearLayout,
                spinners,
                rcyView,
                btnNappy,
                edtNappy,
                llNappy
            )
        } else {
            val name = empty.resources.getResourceName(ViewIds.layout_spinners)
            throw NullPointerException("Missing required view with ID: ${name}")
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // Clearing the tint list lets the sun icon show its own colours instead of a tint.
        toolbarBinding!!.apply {
            (X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (E0 as CustomTextView).setText(StringResources.title_sunscreen_details)
            (Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_sun)
            (Z as AppCompatImageButton).imageTintList = null
        }
    }

    /**
     * Opens ReportActivity with the sunscreen page name as the intent_report_page extra, then
     * finishes this activity so it leaves the back stack.
     */
    override fun navigateToLoginScreen() {
        startActivity(
            Intent(this, ReportActivity::class.java).apply {
                putExtra("intent_report_page", getString(StringResources.sunscreen_application))
            }
        )
        this.finish()
    }

    override fun initListeners() {
        // Each of the four event streams gets an observer of the same class, told apart only by
        // its integer argument and tied to this activity's lifecycle.
        z0_2.a(viewModel.loadEvents).e(this, SunscreenDetailObserver(this, 0))
        z0_2.a(viewModel.saveEvents).e(this, SunscreenDetailObserver(this, 1))
        z0_2.a(viewModel.deleteEvents).e(this, SunscreenDetailObserver(this, 2))
        z0_2.a(viewModel.refreshEvents).e(this, SunscreenDetailObserver(this, 3))
    }

    override fun initObservers() {
        binding.apply {
            (adView.M as ImageView).visibility = View.VISIBLE
            (adView.M as ImageView).setImageResource(DrawableRes.ic_action_sort_alphabet)
            (adView.M as ImageView).setColorFilter(getColor(ColorRes.colorPrimary), PorterDuff.Mode.SRC_IN)
            (adView.M as ImageView).setOnClickListener(SunscreenDetailClickListener(this@SunscreenDetailActivity, 0))
            // A tablet layout is inflated only to check whether it contains the layout_tablet
            // view; when it does not, one spinner is hidden. The inflated view is never attached,
            // and its root must be a ConstraintLayout or the cast below throws.
            val tabletView = LayoutInflater.from(this@SunscreenDetailActivity)
                .inflate(LayoutRes.layout_tablet, null, false)
            val tabletLayout = ViewBindings.findChildViewById<View>(tabletView, ViewIds.layout_tablet)
            tabletView as ConstraintLayout
            if (tabletLayout == null) {
                (adView.G0 as Spinner).visibility = View.GONE
            }

            footerLayout.hide()
            actionButton.setOnClickListener(SunscreenDetailClickListener(this@SunscreenDetailActivity, 1))
            titleText.setOnClickListener(SunscreenDetailClickListener(this@SunscreenDetailActivity, 2))

            (adView.F0 as LinearLayout).visibility = View.VISIBLE
            AppHelper.setupRecyclerView(this@SunscreenDetailActivity, recyclerView, true, false, 0)
        }
        // Loading starts only after the views and listeners above are set. Reports and rooms load
        // separately, and applyFilters has nothing to do until both lists are non-empty.
        viewModel.loadSunscreenDetail()
        viewModel.loadRooms()
    }

    fun applyFilters() {
        if (reports.isNullOrEmpty() || rooms.isNullOrEmpty()) return
        // The spinner position indexes rooms directly, so rooms must follow the spinner's order.
        // Position 0 never reads rooms. For example, position 2 keeps the reports whose roomName
        // equals rooms[2].roomName.
        val selectedRoomIndex = (binding.adView.H0 as Spinner).selectedItemPosition
        // Position 0 shows the reports of every room
        val filteredReports = when (selectedRoomIndex) {
            0 -> reports!!
            else -> {
                val roomName = rooms!![selectedRoomIndex].roomName
                reports!!.filter { r -> r.roomName == roomName }
            }
        }
        // Sort each report's applications first, then the reports themselves
        val sortedReports = if (filteredReports.isEmpty()) {
            // When no report matches the room, the adapter receives an empty list.
            null
        } else {
            when (filterMode) {
                1 -> {
                    // Each report's application list is replaced with a sorted copy, and its
                    // reportDate is set to the first application's appliedTime. This changes the
                    // report objects held in reports, so later calls start from the re-sorted
                    // data. Reports with no applications keep their list and date.
                    filteredReports.forEach {
                        if (it.sunscreen.isNotEmpty()) {
                            val sorted = it.sunscreen.sortedWith(ReportComparator(12)).toMutableList()
                            it.sunscreen = sorted
                            it.reportDate = sorted[0].appliedTime!!
                        }
                    }
                    // sortedWith is stable, so the second comparator decides the final order and
                    // the first one only breaks its ties.
                    filteredReports.sortedWith(ReportComparator(13)).sortedWith(ReportComparator(5))
                }
                // Same steps as mode 1, with a different comparator for the applications and a
                // different pair for the reports.
                2 -> {
                    filteredReports.forEach {
                        if (it.sunscreen.isNotEmpty()) {
                            val sorted = it.sunscreen.sortedWith(ReportComparator(6)).toMutableList()
                            it.sunscreen = sorted
                            it.reportDate = sorted[0].appliedTime!!
                        }
                    }
                    filteredReports.sortedWith(ReportComparator(7)).sortedWith(ReportComparator(8))
                }
                else -> {
                    filteredReports.forEach {
                        if (it.sunscreen.isNotEmpty()) {
                            val sorted = it.sunscreen.sortedWith(ReportComparator(9)).toMutableList()
                            it.sunscreen = sorted
                            it.reportDate = sorted[0].appliedTime!!
                        }
                    }
                    filteredReports.sortedWith(ReportComparator(10)).sortedWith(ReportComparator(11))
                }
            }
        }
        // A new adapter is built on every call. The third argument is true only when position 0,
        // covering every room, is selected.
        adapter = RecordListAdapter(
            this, sortedReports.orEmpty(), (binding.adView.H0 as Spinner).selectedItemPosition == 0
        )
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (view.id) {
            ViewIds.item_sunscreen_btn_delete -> {
                // Deletion waits for the user's confirmation, and the tapped item is handed to the
                // dialog's listener together with this activity.
                AppHelper.showAlert(
                    this,
                    getString(StringResources.delete),
                    getString(StringResources.msg_are_you_sure_want_to_delete),
                    getString(StringResources.ok),
                    getString(StringResources.cancel),
                    DialogClickListener(
                        10,
                        item,
                        this
                    ),
                    null,
                    false
                )
            }
            ViewIds.item_sunscreen_detail_btn_add -> {
                // The tapped item must be a SunscreenReportModel, or this cast throws.
                val report = item as SunscreenReportModel
                // The application time is taken from the title text, trimmed, and passed with the
                // report to the view model.
                val time = binding.titleText.text.toString().trim()
                viewModel.addSunscreen(report, time)
            }
        }
    }
}
