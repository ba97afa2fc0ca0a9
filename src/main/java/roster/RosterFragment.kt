/*
 * Shows a roster as a vertical list and reacts when an item is tapped. createBinding inflates the
 * layout and binds the required views, and onInitView reads the RosterModel from the arguments and
 * sets up the RecyclerView. Taps are ignored when the stored user type is empty or "parent". A tap
 * on a vacant shift runs the shift-bidding checks and then asks for confirmation. Any other shift
 * opens a staff dialog built from the host RosterActivity's rosterItems and filterItems, so roster
 * must be set by onInitView before a bid can go ahead.
 */
package roster

import android.app.AlertDialog
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ClickDispatcher
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import childdetail.DialogDismissListener
import app.datetime.truncateToDay
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.BaseFragment
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.di.ColorRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.view.ViewProvider
import app.binding2.ConstraintListBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RosterFragment : BaseFragment<ConstraintListBinding>(), ItemClickListener {
    /**
     * Read from the BUNDLE_ROSTER argument in onInitView; it stays null when the argument is
     * missing or is not a RosterModel, and onItemClick then refuses every bid.
     */
    var roster: RosterModel? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ConstraintListBinding {
        // Inflated without attaching to parent, and the layout's root must be a ConstraintLayout
        // for the cast in the returned binding.
        val root = inflater.inflate(LayoutRes.fragment_roster, parent, false)
        val layoutToolbar = bindView<View>(root, ViewIds.layout_toolbar)
        na_2.b(layoutToolbar)
        val recyclerView = bindView<RecyclerView>(root, ViewIds.recycler_view)
        val tvEmpty = bindView<CustomTextView>(root, ViewIds.tv_empty)
        return ConstraintListBinding(
            root as ConstraintLayout,
            recyclerView,
            tvEmpty
        )
    }

    override fun onInitView() {
        roster = arguments?.getParcelable<Parcelable>("BUNDLE_ROSTER") as? RosterModel
        val context = requireBaseActivity()
        binding!!.recyclerView.run {
            val layoutManager = LinearLayoutManagerWrapper(
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(false)
            setLayoutManager(layoutManager)
            // A divider is added only when the colour resource id is positive, otherwise the list
            // gets no decoration; the last row is never given a divider.
            ColorRes.upload_edt_hint.takeIf { it > 0 }?.let { divider ->
                MaterialDividerItemDecoration(
                    context,
                    null,
                    layoutManager.orientation
                ).apply {
                    setDividerColor(context.getColor(divider))
                    isLastItemDecorated = false
                }
            }?.also(::addItemDecoration)
        }
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        val type = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // Users with no stored type, or with "parent" in any letter case, get no reaction to taps.
        if (type.isEmpty() || type.equals("parent", ignoreCase = true)) return
        // The list is expected to hold only HomePopupModel items; any other type throws
        // ClassCastException here.
        val popup = item as HomePopupModel
        // A staffId of exactly "Vacant" marks a shift open to bidding; if the activity has no
        // selected day, nothing happens at all.
        if (popup.staffId == "Vacant") {
            (requireBaseActivity() as RosterActivity).getSelectedDayCalendar()?.also { day ->
                day.truncateToDay()
                // The start time is split on ':' and a part that fails to parse becomes 0. The
                // time is applied only when exactly two numbers result, so "09:30" sets 9:30 on
                // the selected day, while "9" leaves it at the start of the day.
                popup.start.split(":").filter { it.isNotEmpty() }
                    .map { token ->
                        try {
                            Integer.parseInt(token)
                        } catch (ignored: Exception) {
                            0
                        }
                    }.takeIf { it.size == 2 }?.also { time ->
                        day[Calendar.HOUR_OF_DAY] = time[0]
                        day[Calendar.MINUTE] = time[1]
                    }
                val roster = roster
                // Bidding is refused when the roster is missing or the shift start has already
                // passed, for example tapping a 07:00 shift at 08:15 on the same day.
                if (roster == null || Calendar.getInstance().timeInMillis > day.timeInMillis) {
                    AppHelper.showMessage(
                        requireBaseActivity(),
                        getString(StringResources.bid_shift_time_is_past)
                    )
                    return
                }
                val shiftBidding = roster.shiftBidding
                if (!shiftBidding.isNullOrEmpty()) {
                    for (bid in shiftBidding) {
                        val userId =
                            AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        // A match is a bid by the current user for the same room and the same
                        // shift, with spaces ignored, so "7 - 3" equals "7-3".
                        if (bid.staffId == userId &&
                            bid.roomId == popup.roomId && bid.shift.replace(
                                " ",
                                ""
                            ) == popup.shift.replace(
                                " ",
                                ""
                            )
                        ) {
                            // EEEE gives the full weekday name in the default locale, and it is
                            // compared with the bid's day ignoring case, so only a bid on the same
                            // weekday counts as a duplicate.
                            val dayName = SimpleDateFormat("EEEE").format(day.time)
                            if (bid.day.equals(dayName, ignoreCase = true)) {
                                AppHelper.showMessage(
                                    requireBaseActivity(),
                                    getString(StringResources.bid_shift_already)
                                )
                                return
                            }
                        }
                    }
                }
                val week = roster.weekStarting
                val dayName = SimpleDateFormat("EEEE").format(day.time)
                // Reached only after every check passes; the confirm listener receives the weekday
                // name, the roster's weekStarting and the tapped shift.
                AppHelper.showAlert(
                    requireBaseActivity(),
                    getString(StringResources.shift_bidding),
                    getString(StringResources.msg_confirm_shift_bidding),
                    getString(StringResources.ok),
                    getString(StringResources.cancel),
                    DialogClickListener(
                        this,
                        dayName,
                        week,
                        popup,
                        0
                    ),
                    null,
                    false
                )
            }
        } else {
            showRosterDialog(popup)
        }
    }

    /**
     * Builds a dialog for the staff member behind ros, with name, qualifications, avatar,
     * medication flags, each shift with that staffId across the activity's rosterItems, and their
     * total hours.
     */
    fun showRosterDialog(ros: HomePopupModel) {
        val activity = requireBaseActivity() as RosterActivity
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(requireBaseActivity())
            .inflate(LayoutRes.dialog_roster_medication, null, false)
        val btnCancel = bindView<CustomImageButton>(view, ViewIds.dialog_roster_btn_cancel)
        val btnAcknowledge = bindView<CustomClickTextView>(view, ViewIds.dialog_roster_medication_btn_acknowledge)
        val imvAvatar = bindView<CircularImageView>(view, ViewIds.dialog_roster_medication_imv)
        val lbInfo = bindView<CustomClickTextView>(view, ViewIds.dialog_roster_medication_lb_info)
        val lbMedication = bindView<CustomClickTextView>(view, ViewIds.dialog_roster_medication_lb_medication)
        val lbRoster = bindView<CustomClickTextView>(view, ViewIds.dialog_roster_medication_lb_roster)
        val llMedication = bindView<LinearLayout>(view, ViewIds.dialog_roster_medication_ll_medication)
        val llRoster = bindView<LinearLayout>(view, ViewIds.dialog_roster_medication_ll_roster)
        val tvAnaphylaxis = bindView<CustomTextView>(view, ViewIds.dialog_roster_medication_tv_anaphylaxis)
        val tvAsthma = bindView<CustomTextView>(view, ViewIds.dialog_roster_medication_tv_asthma)
        val tvFirstAid = bindView<CustomTextView>(view, ViewIds.dialog_roster_medication_tv_first_aid)
        val tvStaffEducation =
            bindView<CustomTextView>(view, ViewIds.dialog_roster_medication_tv_staff_education)
        // The dialog layout's root must be a ScrollView for this cast.
        builder.setCancelable(true).setView(view as ScrollView)
        lbInfo.text = ros.userName
        tvStaffEducation.text = ros.qualifications
        AppHelper.imageLoader.loadAvatar(activity, imvAvatar, ros.staffId, "staff", false)
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        // The acknowledge button appears only for the current user's own shifts. It is disabled
        // and shows roster_acknowledged when the user's staffId is found in filterItems; otherwise
        // it is enabled in the primary colour.
        if (ros.staffId == userId) {
            btnAcknowledge.visibility = View.VISIBLE
            var baseEntity: UserModel? = null
            for (userModel in activity.filterItems.orEmpty()) {
                if (userModel.staffId == (AppHelper.prefs?.getString(
                        "pref_user_id",
                        ""
                    ) ?: "")
                ) {
                    baseEntity = userModel
                    break
                }
            }
            if (baseEntity == null) {
                btnAcknowledge.setText(StringResources.acknowledge_my_shifts)
                btnAcknowledge.setTextColor(activity.getColor(ColorRes.colorPrimary))
                btnAcknowledge.isEnabled = true
            } else {
                btnAcknowledge.setText(StringResources.roster_acknowledged)
                btnAcknowledge.setTextColor(activity.getColor(ColorRes.grey_text))
                btnAcknowledge.isEnabled = false
            }
        } else {
            btnAcknowledge.visibility = View.GONE
        }
        val isAsthma = ros.isAsthma
        val isFirstAid = ros.isFirstAid
        val isAnaphylaxis = ros.isAnaphylaxis
        // With no flag set, the whole medication label and section are hidden; otherwise each flag
        // shows or hides its own line.
        if (isAnaphylaxis || isFirstAid || isAsthma) {
            tvAsthma.visibility = if (isAsthma) View.VISIBLE else View.GONE
            tvFirstAid.visibility = if (isFirstAid) View.VISIBLE else View.GONE
            tvAnaphylaxis.visibility =
                if (isAnaphylaxis) View.VISIBLE else View.GONE
        } else {
            lbMedication.visibility = View.GONE
            llMedication.visibility = View.GONE
        }
        // Start and end are parsed as times on the epoch day, so their difference is the shift
        // length in milliseconds, e.g. 07:00 to 15:00 adds 28,800,000.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.US)
        val rosters1 = activity.rosterItems
        var start: Long = 0
        // rosterItems must not be null here, and childList entries that are not HomePopupModel are
        // skipped.
        val iterator2 = rosters1!!.iterator()
        while (iterator2.hasNext()) {
            val model = iterator2.next()
            val rosters = model.childList
            for (homePopupModel in rosters) {
                if (homePopupModel is HomePopupModel && homePopupModel.staffId == ros.staffId) {
                    val roomName = homePopupModel.roomName
                    // Shifts in rooms whose name contains "programming" are listed but not counted
                    // in the total; an unparsable time drops only that shift's hours and is
                    // logged.
                    if (!roomName.contains("programming", ignoreCase = true)) {
                        try {
                            val date = dateFormat.parse(homePopupModel.start)
                            val date1 = dateFormat.parse(homePopupModel.end)
                            start += date1!!.time - date!!.time
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                    val inflate = layoutInflater
                        .inflate(LayoutRes.item_dialog_my_roster, llRoster, false)
                    val tvDay =
                        bindView<CustomTextView>(inflate, ViewIds.item_dialog_my_roster_tv_day)
                    val tvRoom =
                        bindView<CustomTextView>(inflate, ViewIds.item_dialog_my_roster_tv_room)
                    // groupTitle must be at least three characters long or substring throws;
                    // "Monday" with shift "7-3" gives "Mon (7-3)".
                    tvDay.text = model.groupTitle.substring(0, 3) + " (" + homePopupModel.shift + ")"
                    tvRoom.text = roomName
                    llRoster.addView(inflate as LinearLayout)
                }
            }
        }
        // The summed milliseconds are split into whole hours and the minutes left over, e.g.
        // 27,900,000 ms gives 7 hr 45 min.
        val hour = start / 3600000
        val minute = (start - hour * 3600000) / 60000
        lbRoster.text = getString(StringResources.roster_this_week) + " - " + String.format(
            "%s hr %s min",
            hour,
            minute
        )
        val dialog = builder.create()
        dialog.show()
        // Listeners are attached after show() and receive the created dialog.
        btnAcknowledge.setOnClickListener(ClickDispatcher(9, activity, dialog))
        btnCancel.setOnClickListener(DialogDismissListener(dialog, 3))
    }

    // Looks up a required child view and fails with the resource name of a missing id.
    private inline fun <reified T : View> bindView(root: View, id: Int): T {
        val found: View? = ViewBindings.findChildViewById(root, id)
        // A view found with another type fails this reified cast with ClassCastException instead
        // of the NullPointerException below.
        return found as T?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
    }
}
