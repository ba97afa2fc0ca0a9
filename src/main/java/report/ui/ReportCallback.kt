/*
 * Handles request results for six different screens in one observer, choosing what to do by kind:
 * 0 sets up the report screen, 1 saves a program evaluation, 2 starts parent sign-in for children,
 * 3 fills a child tag list, 4 fills a checklist fragment, and any other kind finishes a member
 * invite. The constructor casts target to CallbackListener for the base class, and each branch
 * casts it again to its own screen type, so kind and target have to agree or a ClassCastException
 * is thrown. The error callbacks split by kind the same way: kind 2 closes its screen after any
 * error, and kind 0 resource errors only lead to a logout on an invalid user.
 */
package report.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.BaseViewModelObserver
import app.ui.CallbackListener
import app.di.DrawableRes
import app.di.NavigationRes
import app.di.StringResources
import app.report.daily.DailyInfoFragment
import app.childcare.NappyReportFragment
import app.ralbelia.CalvoTorFragment
import app.base.fragment.SunscreenFragment
import app.ui.profile.BottlesFragment
import app.jaltenia.JalteNiaFragment
import app.binding2.TwoInputBinding
import app.checklist.CheckListTypeFragment
import app.reflection.adapter.MultiTypeListAdapter
import documents.list.support.DocumentAdapter
import childdetail.DialogClickListener
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.OrderingComparator
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity
import au.com.dortelio.ui.draroto.ParentTagChildrenActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap

class ReportCallback(
        val kind: Int,
        val target: Any?
): BaseViewModelObserver(target as CallbackListener) {

    /**
     * Each branch casts data to the type its kind expects, so a result of another type throws; a
     * null result returns early for kinds 0 and 1, shows a dialog for kind 2, shows the empty view
     * for kind 4, and counts as failure for the invite kind.
     */
    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // The list is stored before the intent is checked, so it is kept even when no
                // report code follows.
                val reportList = data as List<String>? ?: return
                val activity = target as ReportActivity
                activity.reportList = reportList

                // Without the report page extra nothing below runs, and the toolbar keeps whatever
                // state it already had.
                val reportCode = activity.intent.getStringExtra("intent_report_page") ?: return

                // The report code string is used both as the toolbar title and as the key of the
                // when below.
                activity.toolbarBinding.titleTextView.setText(reportCode)
                (activity.toolbarBinding.M as View).visibility = View.GONE
                activity.toolbarBinding.centerButton.visibility = View.GONE
                activity.toolbarBinding.rightButton.visibility = View.GONE

                // The code is compared with localized strings, so the extra must hold the text for
                // the current locale; six known titles pick a report fragment, and any other text
                // falls through to attendances.
                when (reportCode) {
                    activity.getString(StringResources.daily_info) -> {
                        activity.replaceFragment(DailyInfoFragment(), false)
                        // Daily info and bottles get the check icon; the other four named reports
                        // get the listing icon.
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_action_check)
                    }
                    activity.getString(StringResources.nappy_changes) -> {
                        activity.replaceFragment(NappyReportFragment(), false)
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_listing_report)
                    }
                    activity.getString(StringResources.sleep_check) -> {
                        activity.replaceFragment(CalvoTorFragment(), false)
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_listing_report)
                    }
                    activity.getString(StringResources.sunscreen_application) -> {
                        activity.replaceFragment(SunscreenFragment(), false)
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_listing_report)
                    }
                    activity.getString(StringResources.title_bottle) -> {
                        activity.replaceFragment(BottlesFragment(), false)
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_action_check)
                    }
                    activity.getString(StringResources.temperature_checks) -> {
                        activity.replaceFragment(JalteNiaFragment(), false)
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_listing_report)
                    }

                    else -> {
                        // The event detail may be null and is passed on unchanged as the
                        // attendance_date argument.
                        val eventDetail = activity.intent.getStringExtra("intent_event_details")
                        val fragment = AttendancesFragment()
                        val bundle = Bundle()
                        bundle.putString("attendance_date", eventDetail)
                        fragment.arguments = bundle

                        // Only this branch makes M visible again with the change icon and gives
                        // the action button the calendar icon.
                        activity.replaceFragment(fragment, false)
                        (activity.toolbarBinding.M as View).visibility = View.VISIBLE
                        (activity.toolbarBinding.M as android.widget.ImageView).setImageResource(DrawableRes.ic_action_change)
                        activity.toolbarBinding.actionButton.setImageResource(DrawableRes.ic_tab_calendar)
                    }
                }
                // Runs after every branch, so the action button is visible whichever fragment was
                // chosen.
                activity.toolbarBinding.actionButton.visibility = View.VISIBLE
            }
            1 ->
            {
                // The base observer receives the result before the null check below, so it also
                // sees a null entity.
                super.onSuccess(data as BaseEntity?)
                val entity = data as BaseEntity? ?: return
                // Only a result of exactly "updated" saves and closes; any other result leaves the
                // screen open with no message from this branch.
                if (entity.result.equals("updated")) {
                    val activity = target as UpdateProgramActivity

                    activity.showMessage(StringResources.program_evaluation_updated)

                    // The edited text is written back into the program object before it is put
                    // into the result intent.
                    activity.program.programEvaluation = (activity.binding as TwoInputBinding).firstInput.text.toString()
                    // Only the first reflection entry takes the second input; with no entries that
                    // input is not saved.
                    if (!activity.program.programReflection.isNullOrEmpty()) {
                        val model: ProgramModel = activity.program.programReflection!!.first()
                        model.reflection = (activity.binding as TwoInputBinding).secondInput.text.toString()
                    }
                    // The updated program goes back under intent_curriculum_program_id with
                    // RESULT_OK, and then the activity closes.
                    val intent = Intent()
                    intent.putExtra("intent_curriculum_program_id", activity.program)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            2 -> {
                val childEvents = data as List<ReportModel>?
                super.onSuccess(childEvents)
                val activity = target as MibeNoChildrenInActivity

                // A non-empty list starts the sign-in flow; a null or empty list shows a dialog
                // instead.
                if (!childEvents.isNullOrEmpty()) {
                    // copy on a fresh UserModel fills in the signed-in user as both user and
                    // parent, with the returned events as the children.
                    val user = UserModel().copy(
                            emailAddress = AppUtils.getUserEmail(),
                            userId = AppUtils.getUserId(),
                            parentId = AppUtils.getUserId(),
                            parentName = AppUtils.getFullName(),
                            children = childEvents.toMutableList()
                    )
                    val controller = activity.navController
                    // The user goes into the bundle as Parcelable when possible, otherwise as Serializable
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
                        bundle.putParcelable("user", user as Parcelable)
                    } else {
                        // The test is on the class, not the instance, so a UserModel that is
                        // neither Parcelable nor Serializable throws here before setGraph runs.
                        if (!Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                            throw UnsupportedOperationException(
                                    UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("user", user as Serializable)
                    }
                    bundle.putBoolean("isPublicMode", false)
                    // Setting the graph with this bundle starts the sign-in navigation with the
                    // user and isPublicMode false as its start arguments.
                    controller.setGraph(
                            controller.navInflater.inflate(NavigationRes.nav_parent_sign_child),
                            bundle
                    )
                } else {
                    // The title and the second button text are empty strings, and the click
                    // listener is bound to this activity.
                    AppHelper.showDialog(
                            activity,
                            "",
                            activity.getString(StringResources.no_children_attendance_today),
                            activity.getString(StringResources.ok),
                            "",
                            DialogClickListener(19, activity),
                            null,
                            false
                    )
                }
            }
            3 -> {
                val childMembers = data as List<UserModel>?
                super.onSuccess(childMembers)
                val activity = target as ParentTagChildrenActivity
                // The list goes to the adapter as it is, null included.
                activity.adapter.updateList(childMembers)
            }
            4 -> {
                val checkList = data as List<CheckListModel>?
                super.onSuccess(checkList)
                val f = target as CheckListTypeFragment

                // A null or empty list shows the empty view and hides the list, as the else branch
                // does below.
                if (!checkList.isNullOrEmpty()) {
                    f.binding!!.emptyView.visibility = View.GONE
                    f.binding!!.recyclerView.visibility = View.VISIBLE
                    // Position 1 shows one flat list sorted by time; every other position shows
                    // the checks grouped by their group name.
                    if (f.position == 1) {
                        // Locale.US stops the device locale from changing how the 24-hour times
                        // are parsed.
                        val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
                        val sortedList = checkList.sortedWith(OrderingComparator(7, timeFormat))

                        // A new adapter is built for every result in this mode, using the footer
                        // text as it reads at that moment.
                        f.binding!!.recyclerView.adapter = MultiTypeListAdapter(f, sortedList, f.binding!!.footerView.textView.text.toString())
                    } else {
                        // Reading the property creates the lazily initialized view model
                        val viewModel = f.viewModel
                        val checkListGroups = arrayListOf<BaseModel>()
                        if (checkList.isNotEmpty()) {
                            // TreeMap keeps the keys in String order, so the named groups come out
                            // sorted, with uppercase letters before lowercase.
                            val groupMap = TreeMap<String, MutableList<CheckListModel>>()
                            for (check in checkList) {
                                var group = check.group
                                // Checks with an empty group name are collected under Other
                                // Checklists.
                                if (group.isEmpty()) {
                                    group = "Other Checklists"
                                }
                                if (groupMap.containsKey(group)) {
                                    groupMap[group]?.add(check)
                                } else {
                                    groupMap[group] = mutableListOf(check)
                                }
                            }

                            // Named groups are added in key order and Other Checklists is skipped
                            // here, so it always ends up last; for example, groups "Safety", ""
                            // and "Arrival" become Arrival, Safety, Other Checklists.
                            groupMap.forEach {
                                if ("Other Checklists" != it.key) {
                                    checkListGroups.add(BaseModel(it.key, it.value))
                                }
                            }
                            // The catch-all group is added only when at least one check fell into
                            // it.
                            if (!groupMap["Other Checklists"].isNullOrEmpty()) {
                                val model = BaseModel(
                                        "Other Checklists",
                                        groupMap["Other Checklists"] ?: mutableListOf<CheckListModel>()
                                )
                                checkListGroups.add(model)
                            }
                        }
                        // The adapter is created once and then reused, and later results only
                        // replace its items.
                        if (f.adapter == null) {
                            f.adapter =
                                    DocumentAdapter(f, checkListGroups, f.binding!!.footerView.textView.text.toString())
                            f.binding!!.recyclerView.adapter = f.adapter
                        } else {
                            f.adapter!!.updateItems(checkListGroups)
                        }
                        if (checkListGroups.isNotEmpty()) {
                            f.adapter?.refreshItems()
                        }
                    }
                } else {
                    // Hiding the list while showing the empty view stops stale rows from an
                    // earlier result from staying visible.
                    f.binding!!.emptyView.visibility = View.VISIBLE
                    f.binding!!.recyclerView.visibility = View.GONE
                }
            }
            else -> {
                // Any other kind is treated as the invite result: true closes the screen with a
                // success message, while false or null shows the booking error message.
                super.onSuccess(data as Boolean?)
                val isInviteMember: Boolean = data == true
                val activity = target as InviteMembersActivity
                if (isInviteMember) {
                    activity.finish()
                    activity.showMessage(StringResources.family_member_invited)
                } else {
                    activity.showMessage(StringResources.booking_error)
                }
            }
        }
    }

    /**
     * For kind 0 the base handler is not called: invalid_user logs the user out, and any other
     * resource id is ignored here.
     */
    override fun onErrorRes(resId: Int) {
        when (kind) {
            0 -> {
                if (resId == StringResources.invalid_user) {
                    (target as ReportActivity).logout()
                }
            }
            // Kind 2 reports the error through the base handler and then closes the sign-in
            // screen.
            2 -> {
                super.onErrorRes(resId)
                (target as MibeNoChildrenInActivity).finish()
            }
            else -> {
                super.onErrorRes(resId)
            }
        }
    }

    /**
     * There is no kind 0 case here, so kind 0 message errors reach the base handler, unlike its
     * resource errors.
     */
    override fun onErrorMessage(message: String) {
        when (kind) {
            2 -> {
                super.onErrorMessage(message)
                (target as MibeNoChildrenInActivity).finish()
            }
            else -> {
                super.onErrorMessage(message)
            }
        }
    }
}
