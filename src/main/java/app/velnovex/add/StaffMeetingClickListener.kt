/*
 * Handles the clicks on the add staff meeting screen, with kind choosing the action. Kinds 0 and 1
 * open a date picker on the first or second date field. Kind 2 opens a 24-hour, minute-step time
 * dialog whose pick goes back to the activity. Kind 3 launches EditMediaActivity through
 * mediaPickerLauncher. Any other kind launches TorriNiaActivity through filePickerLauncher.
 */
package app.velnovex.add

import android.content.Intent
import android.view.View
import au.com.dortelio.R
import app.datetime.DateTimePickerDialog
import app.dortelio.helper.AppHelper.showDatePicker
import app.lambda.ActivityFunctionAdapter
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import au.com.dortelio.ui.torrinia.TorriNiaActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StaffMeetingClickListener(val activity: AddStaffMeetingActivity, val kind: Int)
: View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.apply {
                    // Both date branches start the picker at the current date and write into their
                    // own input field.
                    showDatePicker(this, binding.firstDateInput, Date(), null, false, false, true, null)
                }
            }
            1 -> {
                activity.apply {
                    showDatePicker(this, binding.secondDateInput, Date(), null, false, false, true, null)
                }
            }
            2 -> {
                val editTimeDialog = DateTimePickerDialog(activity)
                editTimeDialog.curved = true
                editTimeDialog.displayYears = false
                editTimeDialog.displayDays = false
                editTimeDialog.displayMonths = false
                editTimeDialog.displayDaysOfMonth = false
                editTimeDialog.displayMinutes = true
                editTimeDialog.displayHours = true
                editTimeDialog.stepMinutes = 1
                editTimeDialog.amPm = false
                editTimeDialog.titleColor = activity.getColor(R.color.white)
                editTimeDialog.accentColor = activity.getColor(R.color.colorPrimary)
                editTimeDialog.title = activity.getString(R.string.meeting_time)
                // The chosen time is handed back through an ActivityFunctionAdapter built on the
                // activity, so the dialog needs no reference to the input field.
                editTimeDialog.pickListener = ActivityFunctionAdapter(28, activity)
                // Pre-selects the time already in meetingTimeInput when it parses as HH:mm, e.g.
                // "14:30". Empty or malformed text throws ParseException, which is ignored so the
                // dialog keeps its own default. Locale.US keeps parsing independent of the device
                // locale.
                try {
                    editTimeDialog.defaultDate = SimpleDateFormat("HH:mm", Locale.US).parse(
                        activity.binding.meetingTimeInput.text.toString()
                    )
                } catch (ignored: ParseException) { }
                editTimeDialog.show()
            }
            3 -> {
                val launcher = activity.mediaPickerLauncher
                val list = activity.medias
                val intent = Intent(activity, EditMediaActivity::class.java)
                // The video flag and the current media list are sent so the editor starts with the
                // already chosen items.
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", list)
                launcher.launch(intent)
            }
            else -> {
                val intent = Intent(activity, TorriNiaActivity::class.java)
                // Current staffs are sent so existing tags carry over into TorriNiaActivity.
                intent.putExtra("intent_tag_people", activity.staffs)
                activity.filePickerLauncher.launch(intent)
            }
        }
    }
}
