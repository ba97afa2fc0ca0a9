/*
 * Handles the confirm button of a reason dialog for one report, and uses the typed text as the
 * reason. Kind 0 sends an attendance update dated from the fragment's calendar, with the report's
 * child, room, session and fees-matrix ids. Any other kind signs the child in or out. In both
 * cases the dialog is dismissed right after the request is made.
 */
package app.attendances

import android.app.AlertDialog
import android.text.format.DateFormat
import android.view.View
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.view.CustomEditText
import app.dortelio.helper.AppUtils

class ConfirmDialogClickListener(
    private val fragment: AttendancesFragment,
    private val model: ReportModel,
    private val input: CustomEditText,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    viewModel.updateAttendance(
                        date = DateFormat.format(
                            "yyyy-MM-dd",
                            calendar.time
                        ).toString(),
                        childId = model.childId,
                        reason = input.text.toString(),
                        roomId = model.roomId,
                        sessionOfCare = model.sessionOfCare,
                        userId = AppUtils.getUserId(),
                        token = AppUtils.getUserToken(),
                        staffName = AppUtils.getFullName(),
                        feesMatrixId = model.feesMatrixId
                    )
                    dialog.dismiss()
                }

                else -> {
                    viewModel.signChildInOut(
                        userId = AppUtils.getUserId(),
                        token = AppUtils.getUserToken(),
                        staffName = AppUtils.getFullName(),
                        signIn = model.status == 1,
                        roomId = if (roomSpinner.selectedItemPosition != 0) (rooms[roomSpinner.selectedItemPosition] as RoomModel).roomId else "",
                        childId = model.childId,
                        reason = input.text.toString()
                    )
                    dialog.dismiss()
                }
            }
        }
    }
}
