/*
 * Routes a dialog button press to one of sixteen actions, picked by the integer type given at
 * construction: types 0 to 14, plus any other value, which deletes a customer address by the id of
 * the UIAddress in item. self and item are cast to whatever that branch expects. Several branches
 * delete a record the same way: they take it out of an activity's in-memory lists, redraw the
 * adapter, and call a view model with the centre id, user id and token read from preferences.
 * Other branches send a push or SMS, save a room filter, submit selected calendar dates, forward
 * an item click, or bid on a shift.
 */
package app.postdetail

import au.com.dortelio.ui.view.messageview.sendComment
import app.ui.swipe.submit
import android.app.Activity
import android.content.DialogInterface
import au.com.dortelio.R
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.NappyReportRecordModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.SmsGroupModel
import au.com.dortelio.domain.model.SunscreenReportAppliedModel
import au.com.dortelio.domain.model.TemperatureReportRecordModel
import au.com.dortelio.domain.model.UIAddress
import au.com.dortelio.domain.model.VacantShiftModel
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import app.lanreza.deleteBottle
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import au.com.dortelio.ui.quasadex.QuasaDexActivity
import au.com.dortelio.ui.quasadex.QuasaDexViewModel
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.postdetails.PostDetailViewModel
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.pushnoti.send
import au.com.dortelio.ui.pushnoti.sms
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import au.com.dortelio.domain.model.SleepReportModel
import au.com.dortelio.domain.model.NappyReportModel
import app.calvotor.submitCalvoTor
import app.telrifen.deleteNappyChange
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailViewModel
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity
import app.cybevik.deleteRecord
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.ui.temperaturedetails.CybeVikViewModel
import au.com.dortelio.ui.vacantshifts.VacantShiftsActivity
import au.com.dortelio.ui.vacantshifts.VacantShiftsViewModel
import au.com.dortelio.ui.vacantshifts.bidShift
import app.reflection.adapter.MultiTypeListAdapter
import app.norrotia.listeners.DayViewHolder
import app.util.CalendarBinding as DatesDialogBinding
import childdetail.ChildDetailFragment
import com.onesignal.notifications.internal.registration.impl.PlayServicesUpdatePrompt
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.util.DateFormatUtils as DateUtils
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.home.HomeFragment
import app.reflections.ReflectionDetailFragment
import java.util.Locale

/**
 * Dialog button handler; [type] selects which action runs with [self] and [item].
 */
@Suppress("UNCHECKED_CAST")
class DialogClickListener(
    @JvmField val type: Int,
    @JvmField val self: Any?,
    @JvmField val item: Any?
) : DialogInterface.OnClickListener {
    /**
     * Each branch casts self and item without checks, so a listener built with a type that does
     * not match its arguments throws ClassCastException on click. The which argument is only used
     * by type 2, so any button wired to this listener runs the same action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // Type 0 deletes a comment on the shown post. It closes the open swipe row and drops
            // the comment from the adapter before the server call, so the comment disappears at
            // once whatever that call returns.
            0 -> {
                val activity = self as PostDetailActivity
                activity.binding.swipeListView.closeOpenedItems()
                val adapter = activity.adapter
                val commentModel = item as CommentModel
                adapter.items.remove(commentModel)
                adapter.notifyDataSetChanged()
                val vm: PostDetailViewModel = activity.postDetailViewModel
                val p: PostModel = activity.post
                // The post id comes from the activity's current post. The centre, staff id and
                // token come from preferences, where a missing prefs object or key becomes an
                // empty string through orEmpty.
                vm.deleteComment(
                    postId = p.id,
                    commentId = commentModel.id,
                    centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                    staffId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                    staffToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
                )
            }

            // Type 1 records attendance for only the first booking in item. An empty list throws
            // IndexOutOfBoundsException.
            1 -> {
                val fragment = self as childdetail.ChildDailyInfoFragment
                fragment.childDetailViewModel.addAttendance(
                    child = fragment.child,
                    list = arrayListOf((item as List<BookingRoomModel>)[0])
                )
            }

            // Type 2 passes the prompt in self, the activity in item, the dialog and which
            // straight to PlayServicesUpdatePrompt.b.b.
            2 -> {
                val activity = item as Activity
                PlayServicesUpdatePrompt.b.b(self as PlayServicesUpdatePrompt, activity, dialog, which)
            }

            // Type 3 deletes a sleep record: self is the record and item is the sleep check
            // details activity.
            3 -> {
                val customReportRecordModel: SleepReportRecordModel = self as SleepReportRecordModel
                val activity: CalvoTorDetailsActivity =
                    item as CalvoTorDetailsActivity
                val adapter = activity.adapter!!
                // The record is removed from every report's sleeps list, and reports whose sleeps
                // is null are skipped. The report that held it gives the child and the day.
                var report = SleepReportModel()
                for (i in adapter.items) {
                    // remove returns true only when the record was found, and comparing with true
                    // also turns a null sleeps list into false.
                    if ((i as SleepReportModel).sleeps?.remove(customReportRecordModel) == true) report = i
                }
                adapter.notifyDataSetChanged()
                val vm: CalvoTorDetailsViewModel = activity.viewModel
                // The submit runs on the IO dispatcher inside the view model's scope, so it is
                // cancelled with the view model, while the list change above has already happened
                // on the click thread.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.submitCalvoTor(
                        AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                        AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
                        customReportRecordModel.recordId,
                        report.childId,
                        report.attendanceDate
                    )
                }
            }

            // Type 4 sends item as a push notification when the second label reads push_title, and
            // as an SMS otherwise. The input text becomes the title in both cases.
            4 -> {
                val activity = self as PushNotificationActivity
                val isPushTitle = activity.binding.secondLabel.text.toString() == activity.getString(
                    R.string.push_title
                )
                val message = item as String
                if (isPushTitle) {
                    activity.pushViewModel.send(
                        title = activity.binding.input.text.toString(),
                        centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                        staffId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                        staffToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
                        centreName = AppHelper.prefs?.getString("pref_centre_name", "").orEmpty(),
                        message = message
                    )
                } else {
                    // objects collects the SMS recipients. It stays empty when smsGroup is null or
                    // when the message contains none of the four group strings, and the SMS
                    // request is still sent then.
                    val objects = ArrayList<Any>()
                    val smsGroup: SmsGroupModel? = activity.pushViewModel.smsGroup
                    if (smsGroup != null) {
                        // The checks run in order and only the first match is used, so a message
                        // containing both the booked_today and staff strings goes to the booked
                        // group only.
                        if (message.contains(activity.getString(R.string.booked_today))) {
                            objects.addAll(smsGroup.booked)
                        } else if (message.contains(
                                activity.getString(R.string.attending)
                            )
                        ) {
                            objects.addAll(
                                smsGroup.attending
                            )
                        } else if (message.contains(
                                activity.getString(R.string.everyone)
                            )
                        ) {
                            objects.addAll(
                                smsGroup.everyone
                            )
                        } else if (message.contains(
                                activity.getString(R.string.staff)
                            )
                        ) {
                            objects.addAll(
                                smsGroup.staff
                            )
                        }
                    }
                    activity.pushViewModel.sms(
                        title = activity.binding.input.text.toString(),
                        centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                        staffId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                        staffToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
                        centreName = AppHelper.prefs?.getString("pref_centre_name", "").orEmpty(),
                        userIds = objects
                    )
                }
            }

            // Type 5 calls sendComment with the message from item, a new empty CommentModel and
            // false.
            5 -> {
                (self as MessageListActivity).messageViewModel.sendComment(
                    item as MessageModel,
                    CommentModel(),
                    false
                )
            }

            // Type 6 deletes a nappy change record. The safe casts to MutableList skip any
            // nappyChanges list that is not mutable instead of failing.
            6 -> {
                val nappyDetailModel: NappyReportRecordModel = (self as NappyReportRecordModel)
                val activity: NappyDetailActivity = (item as NappyDetailActivity)
                // The record is removed from both the reports list and the adapter's items, because
                // each is cleaned separately here. A null reports list is treated as empty.
                for (i in activity.detailItems
                    ?: ArrayList<Any>()) {
                    ((i as NappyReportModel).nappyChanges as? MutableList<NappyReportRecordModel>)?.remove(nappyDetailModel)
                }
                // When the adapter is null, the list cleanup and redraw are skipped, but the
                // delete call below still runs.
                if (activity.adapter != null) {
                    for (report in activity.adapter?.items ?: ArrayList()) {
                        ((report as NappyReportModel).nappyChanges as? MutableList<NappyReportRecordModel>)?.remove(nappyDetailModel)
                    }
                    activity.adapter?.notifyDataSetChanged()
                }
                val vm: NappyDetailViewModel = activity.viewModel
                vm.deleteNappyChange(
                    recordId = nappyDetailModel.id,
                    userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                    centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                    userToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
                )
            }

            // Type 7 updates the discussion given by item through the fragment's reflections view
            // model. Unlike the other branches, its token, ids, position and centre name come from
            // AppUtils rather than the preference keys.
            7 -> {
                val vm: StaffReflectionsViewModel =
                    (self as ReflectionDetailFragment).getViewModel()
                val model: ReflectionDiscussionModel = item as ReflectionDiscussionModel
                val discussionId = model.discussionId
                vm.updateReflection(
                    tkn = AppUtils.token(),
                    cid = AppUtils.centreId(),
                    uid = AppUtils.userId(),
                    poid = AppUtils.positionId(),
                    cname = AppUtils.centreName(),
                    msgid = discussionId
                )
            }

            // Type 8 deletes a bottle record. Nothing at all happens when the activity has no
            // reports adapter.
            8 -> {
                val reportModel: ReportModel = (self as ReportModel)
                val activity: LanreZaActivity = (item as LanreZaActivity)
                if (activity.reportsAdapter != null) {
                    val bottleId: String =
                        reportModel.bottleId
                    // Both ids must be non-empty; otherwise the list is left untouched and
                    // deleteBottle is not called.
                    if (bottleId.isNotEmpty() && reportModel.childId.isNotEmpty()) {
                        val adapter =
                            activity.reportsAdapter
                        if (adapter != null) {
                            // The record is removed from each report's bottles list, and the safe
                            // cast skips lists that are not mutable.
                            for (report in adapter.items) {
                                ((report as ReportModel).bottles as? MutableList<Any>)?.remove(reportModel)
                            }
                            adapter.notifyDataSetChanged()
                        }
                        val vm: LanreZaViewModel =
                            activity.viewModel
                        // deleteBottle receives the whole model rather than separate ids.
                        vm.deleteBottle(reportModel)
                    }
                }
            }

            // Type 9 turns the calendar's selected days into text, fills the input with it,
            // submits it and closes the dialog.
            9 -> {
                val dialogBinding = self as DatesDialogBinding
                val sb = StringBuilder()
                val sb2 = StringBuilder()
                // The shown text is joined with ", ", the tag with ","
                var separator = ""
                var tagSeparator = ""
                // Dates are written in the order selectedDates returns them.
                for (calendarDay in (dialogBinding.calendarView as MaterialCalendarView).selectedDates) {
                    // month + 1 is formatted and each field is padded to at least two digits
                    // without being cut, so year 123, month 4, day 9 gives 123-05-09.
                    val format = String.format(
                        Locale.US,
                        "%02d-%02d-%02d",
                        calendarDay.year,
                        calendarDay.month + 1,
                        calendarDay.day
                    )
                    // Both separators are empty before the first date and set after it, so two
                    // dates give "a, b" in the text and "a,b" in the tag, with no leading
                    // separator.
                    sb.append(separator)
                    sb.append(format)
                    sb2.append(tagSeparator)
                    sb2.append(format)
                    separator = ", "
                    tagSeparator = ","
                }
                val activity = item as QuasaDexActivity
                activity.binding.input.setText(sb)
                // The tag keeps the comma-only form next to the displayed text.
                activity.binding.input.tag = sb2.toString()
                val vm: QuasaDexViewModel = activity.viewModel
                // submit receives the displayed text read back from the input, with ", "
                // separators, not the tag.
                val input: String = activity.binding.input.text.toString()
                vm.submit(input)
                dialog?.dismiss()
            }

            // Type 10 deletes a sunscreen application record, treating a null reports list as
            // empty.
            10 -> {
                val sunscreenReportAppliedModel: SunscreenReportAppliedModel = self as SunscreenReportAppliedModel
                val activity: SunscreenDetailActivity = item as SunscreenDetailActivity
                for (i in activity.reports
                    ?: ArrayList()) {
                    (i.sunscreen as MutableList<SunscreenReportAppliedModel>).remove(sunscreenReportAppliedModel)
                }
                val adapter = activity.adapter
                // The adapter items are matched by recordId rather than by equality, so any copy
                // carrying the same record id is removed too.
                adapter.items.removeAll { (it as? SunscreenReportAppliedModel)?.recordId == sunscreenReportAppliedModel.recordId }
                adapter.notifyDataSetChanged()
                val vm: SunscreenDetailViewModel = activity.viewModel
                // The server call comes after the local lists are cleaned, so the record is gone
                // from the screen before the request is made.
                vm.submit(
                    recordId = sunscreenReportAppliedModel.recordId,
                    centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                    userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                    userToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
                )
            }

            // Type 11 saves the chosen room as the parent timeline filter, turns the default
            // filter flag on, tells the home fragment and closes the dialog.
            11 -> {
                AppHelper.putBoolPref("pref_parent_timeline_default_filter", true)
                val roomModel: RoomModel = self as RoomModel
                // The room id and name are stored before onRoomSelected runs, so the preferences
                // already hold the new room when the fragment is told.
                AppHelper.putStringPref(
                    "pref_parent_timeline_filter_room_id",
                    roomModel.id
                )
                AppHelper.putStringPref(
                    "pref_parent_timeline_filter_room_name",
                    roomModel.roomName
                )
                (item as HomeFragment).onRoomSelected(roomModel)
                dialog?.dismiss()
            }

            // Type 12 deletes a temperature record. Unlike the other delete branches, it makes the
            // server call before the lists are cleaned.
            12 -> {
                val recordModel: TemperatureReportRecordModel = (self as TemperatureReportRecordModel)
                val activity: CybeVikActivity = (item as CybeVikActivity)
                val vm: CybeVikViewModel = activity.viewModel
                // The centre id, user id and record id are passed by position around the named
                // token, so this call depends on deleteRecord's parameter order.
                vm.deleteRecord(
                    AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                    AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                    staffToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
                    recordModel.recordId
                )
                // Both the activity's tempList and the adapter's items are cleaned, and a null
                // tempList is treated as empty.
                for (i in activity.tempList ?: ArrayList()) {
                    (i.childrenTemperature as MutableList<TemperatureReportRecordModel>).remove(recordModel)
                }
                val adapter = activity.adapter
                for (report in adapter.items) {
                    ((report as TemperatureReportModel).childrenTemperature as MutableList<TemperatureReportRecordModel>).remove(recordModel)
                }
                adapter.notifyDataSetChanged()
            }

            // Type 13 looks up the day at the holder's current binding position in the adapter's
            // items. It passes that day, the notification image view and 0 to the adapter's
            // listener, and does nothing when no listener is set.
            13 -> {
                val viewProvider = self as MultiTypeListAdapter
                val holder = item as DayViewHolder
                val vac: DayAvailabilityModel =
                    viewProvider.items[holder.bindingAdapterPosition] as DayAvailabilityModel
                val onCallbackListener =
                    viewProvider.listener
                if (onCallbackListener != null) {
                    onCallbackListener.onItemClick(vac, holder.imvNotification, 0)
                }
            }

            // Type 14 bids on the vacant shift in item through the activity's view model, passing
            // the same activity along to bidShift.
            14 -> {
                val vm: VacantShiftsViewModel = (self as VacantShiftsActivity).viewModel
                val shiftModel = item as VacantShiftModel
                val date: String = DateUtils.format(
                    shiftModel.date,
                    "EEEE"
                )
                val shift: String = shiftModel.shift.replace(" ", "")
                val centreId: String =
                    AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
                val staffId: String =
                    AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
                val tkn: String = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
                // The bid sends the same weekday, room and space-free shift (with the week it starts)
                // from the view model's own credentials.
                vm.bidShift(shiftModel, self as VacantShiftsActivity)
            }

            else -> (self as CustomerAccountActivity).viewModel.deleteCustomerAddress(
                (item as UIAddress).id
            )
        }
    }
}
