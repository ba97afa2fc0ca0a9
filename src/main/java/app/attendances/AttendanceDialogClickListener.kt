/*
 * Runs one of two actions on any dialog button, since which is ignored, chosen by kind. Kind 0
 * reads target as the attendances fragment and payload as a report list, and asks its view model
 * to sign those children in or out into the room picked in the spinner. Any other kind reads
 * target as an activity and payload as an unsigned-injury result, and opens the incident reports
 * screen with that child's ids and name.
 */
package app.attendances

import android.content.DialogInterface
import android.content.Intent
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import app.dortelio.helper.AppUtils

class AttendanceDialogClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
    private val isPublic: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as AttendancesFragment
                with(fragment as AttendancesFragment) {
                    // The spinner position indexes rooms directly, so spinner entries must line up
                    // one-to-one with the rooms list.
                    val room = rooms[roomSpinner.selectedItemPosition] as RoomModel
                    viewModel.signChildrenInOut(
                        userId = AppUtils.getUserId(),
                        token = AppUtils.getUserToken(),
                        staffName = AppUtils.getFullName(),
                        list = payload as ArrayList<ReportModel>,
                        newRoom = room,
                        isPublicMode = isPublic
                    )
                }
            }

            else -> {
                val activity = target as BaseActivity<*>
                val intent = Intent(activity, MelraRioReportsActivity::class.java).apply {
                    with(payload as UnsignedInjuryResult) {
                        putExtra("intent_injury_child", childId)
                        putExtra("intent_injury_child_name", childName)
                        putExtra("intent_injury_edit", reportId)
                        putExtra("intent_injury_parent_id", parentId)
                        // The isPublic flag given to this listener is forwarded unchanged under
                        // the public-mode key.
                        putExtra("intent_is_public_mode", isPublic)
                    }
                }
                activity.startActivity(intent)
            }
        }
    }
}
