/*
 * Observes view model results for NorroTiaActivity, and kind picks how data is cast and shown.
 * Kind 0 shows a waitlist status, kind 1 a cancellation, kind 2 a booking outcome, kind 3 fills
 * the spinner from the loaded list, kind 4 builds a Monday-first seven-day grid merged with server
 * availability, and any other kind passes the list straight on. Kinds 0 to 3 call super.onSuccess
 * before acting on the data. Kind 4 and other kinds call it after the availability update.
 */
package app.norrotia.listeners

import android.widget.Spinner
import app.datetime.DateUtils2
import app.di.LayoutRes
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.NorroTiaModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NorroTiaCallback(private val activity: NorroTiaActivity, private val kind: Int) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        val activity = activity
        when (kind) {
            0 -> {
                // The cast is unchecked at runtime only for null; a non-String value throws
                // ClassCastException.
                val status = data as String?
                super.onSuccess(status)
                // Any other status, including null, falls to the generic can_not_add_to_waitlist
                // toast.
                if (status == "added_to_waitlist") {
                    activity.showMessage(StringResources.you_will_be_notice_if_spot_made_avai)
                } else if (status == "can_not_added_to_waitlist") {
                    activity.showToast(activity.getString(StringResources.child_already_waitlisted))
                } else {
                    activity.showToast(activity.getString(StringResources.can_not_add_to_waitlist))
                }
            }
            1 -> {
                val result = data as CancelBookingResult?
                super.onSuccess(result)
                // A null result fails both comparisons and shows cancel_casual_error. Only
                // "cancelled" resets and reloads, then formats attendanceDate into the toast.
                if (result?.result == "cancelled") {
                    activity.resetBookingState(clearSelectedDays = true)
                    activity.loadAvailability()
                    activity.showToast(String.format(activity.getString(StringResources.cancel_casual_success), result.attendanceDate))
                } else if (result?.result == "invalid_canceltime") {
                    AppHelper.showMessage(activity, activity.getString(StringResources.msg_casual_cancel_min_cancellation))
                } else {
                    AppHelper.showMessage(activity, activity.getString(StringResources.cancel_casual_error))
                }
            }
            2 -> {
                val result = data as NorroTiaResult?
                super.onSuccess(result)
                // Reset and reload run for every outcome, before any message is shown.
                activity.resetBookingState(clearSelectedDays = true)
                activity.loadAvailability()
                // A non-empty server message overrides the status mapping. Otherwise, for example,
                // "not_enough_capacity" shows the same no_vacancy text as "no_vacancy", and an
                // unknown or null status shows booking_error.
                if (result?.message?.isNotEmpty() == true) {
                    AppHelper.showMessage(activity, result.message ?: "")
                } else {
                    val messageResId = when (result?.result) {
                        "booked" -> StringResources.casual_booked
                        "no_vacancy" -> StringResources.no_vacancy
                        "cutofftime_exceeded" -> StringResources.casual_booking_cutofftime_exceedeed
                        "already_attending" -> StringResources.already_attending
                        "insufficient_points" -> StringResources.casual_booking_insufficient_points
                        "not_enough_capacity" -> StringResources.no_vacancy
                        else -> StringResources.booking_error
                    }
                    AppHelper.showMessage(activity, activity.getString(messageResId))
                }
            }
            3 -> {
                val result = data as List<UserModel>?
                super.onSuccess(result)
                // A null or empty list closes the activity. Otherwise the first entry drives the
                // room spinner setup.
                if (result?.isNotEmpty() == true) {
                    activity.child = result
                    val layout = LayoutRes.item_spn_daily
                    val second = activity.child
                    (activity.binding.spinnerLayout.H0 as Spinner).adapter = ChildSpinnerAdapter(layout, activity, second)
                    activity.setupRoomSpinner(activity.child[0])
                } else {
                    activity.finish()
                }
            }
            4 -> {
                val result = data as List<DayAvailabilityModel>?
                activity.programIds = null
                activity.formIds = null
                val grid = ArrayList<DayAvailabilityModel>()
                val cal = Calendar.getInstance()
                cal.setTime(Date())
                // Truncating to midnight makes today the start of the day, so pass is true only
                // for instants strictly after it. A grid day at today's midnight is marked as a
                // passed day.
                DateUtils2.truncateToDay(cal)
                val today = cal.getTime().getTime()
                // The week is chosen by clickName's current item, and its date must be non-null.
                cal.setTime(activity.weeks[activity.binding.clickName.getCurrentItem()].date!!)
                // Field 7 is DAY_OF_WEEK and 2 is MONDAY, so the loop covers seven consecutive
                // days starting on that week's Monday.
                cal.set(7, 2)
                for (i in 0 until 7) {
                    // These strings are matched exactly against returned attendanceDate values, so
                    // the server must use the same yyyy-MM-dd form.
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
                    val pass = cal.time.time > today
                    // Each cell starts with a placeholder norroTia that holds only the date.
                    // Passed days and unmatched days keep it.
                    val model = DayAvailabilityModel().copy(day = SimpleDateFormat("EEE", Locale.US).format(cal.time), norroTia = NorroTiaModel().copy(attendanceDate = date))
                    grid.add(model)
                    if (pass) {
                        if (result != null) {
                            for (it in result) {
                                // A returned entry with a null norroTia throws here; the
                                // first entry with a matching date wins.
                                if (it.norroTia!!.attendanceDate == model.norroTia?.attendanceDate) {
                                    model.vacancy = it.vacancy
                                    model.fee = it.fee
                                    model.bookedChildIds = it.bookedChildIds
                                    // The whole server norroTia replaces the placeholder, so
                                    // fields such as roomId come only from the matched entry.
                                    model.norroTia = it.norroTia
                                    break
                                }
                            }
                        }
                    } else {
                        model.isPassDay = true
                    }
                    // Field 5 is DAY_OF_MONTH, and add rolls across month and year ends.
                    cal.add(5, 1)
                }
                // The grid always holds seven cells, even when result is null.
                NorroTiaActivity.Companion.updateAvailability(activity, grid)
                super.onSuccess(result)
            }
            else -> {
                val list = data as List<DayAvailabilityModel>?
                activity.programIds = null
                activity.formIds = null
                // A null list skips the update, but super still receives the data.
                if (list != null) {
                    NorroTiaActivity.Companion.updateAvailability(activity, list)
                }
                super.onSuccess(data)
            }
        }
    }
}
