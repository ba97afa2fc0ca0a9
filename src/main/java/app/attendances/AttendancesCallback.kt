/*
 * Receives view-model results for the attendances fragment, and kind decides how data is cast and
 * used. Kind 0 rebuilds the user list from the day's reports and fills the five count labels. Kind
 * 1 hands a report list to updateRecords. Kinds 2 to 4 and the default show a message for a write
 * result, and refresh the attendances when it succeeded. Errors get special handling only for kind
 * 1; the base observer handles the rest.
 */
package app.attendances

import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import app.ui.BaseViewModelObserver
import au.com.dortelio.databinding.FragmentReportBinding as SideSelectorListBinding
import app.di.StringResources

class AttendancesCallback(
    private val fragment: AttendancesFragment, private val kind: Int
) : BaseViewModelObserver(fragment) {
    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                val result = data as AttendancesResult?
                super.onSuccess(result)
                // A null result or a null child list both give an empty reportList, so userList
                // ends up cleared and empty.
                fragment.reportList = result?.child ?: emptyList()
                fragment.userList.clear()
                fragment.reportList.forEach {
                    // Each UserModel starts from defaults and only gets the child id, the report
                    // id as attendanceId, and the child name.
                    fragment.userList.add(
                        UserModel().copy(
                            childId = it.childId, attendanceId = it.id, name = it.childName
                        )
                    )
                }
                with((fragment.binding!! as SideSelectorListBinding).checkableSource) {
                    // With a null result every label shows 0.
                    total.text = (result?.total ?: 0).toString()
                    pending.text = (result?.pending ?: 0).toString()
                    inCentre.text = (result?.inCentre ?: 0).toString()
                    outCentre.text = (result?.outCentre ?: 0).toString()
                    absent.text = (result?.absent ?: 0).toString()
                }
                // Passes true only when a result exists and its isUpdate flag is set.
                fragment.reload(result?.isUpdate == true)
            }

            1 -> fragment.updateRecords(data as List<ReportModel>?)

            2 -> {
                val result = data as BaseEntity?
                super.onSuccess(result)
                if (result != null) {
                    // Only checked_in and checked_out trigger a refresh; the already-checked and
                    // unknown results only pick a message.
                    val message = when (result.result) {
                        "checked_in_already" -> StringResources.child_has_been_checked_already
                        "checked_out_already" -> StringResources.child_has_been_checked_out_already
                        "checked_in" -> {
                            fragment.refreshAttendances(true)
                            StringResources.child_checked_successfully
                        }

                        "checked_out" -> {
                            fragment.refreshAttendances(true)
                            StringResources.child_checked_out_successfully
                        }

                        else -> StringResources.err_not_attendance_fails
                    }
                    // Clear the selection after a check in/out
                    if (fragment.adapter != null && fragment.adapter?.filteredItems != null) {
                        // This runs for every non-null result, failures included, because it sits
                        // outside the when.
                        fragment.adapter!!.items.forEach { (it as ReportModel).highlighted = false }
                        fragment.adapter!!.notifyDataSetChanged()
                    }
                    fragment.showMessage(message)
                }
            }

            3 -> {
                val number = data as Int?
                super.onSuccess(number)
                if (number != null) {
                    fragment.showMessage(number)
                    fragment.refreshAttendances(true)
                }
            }

            4 -> {
                val success = data as Boolean?
                super.onSuccess(success)
                if (success == true) {
                    fragment.showMessage(StringResources.attendance_room_updated)
                    fragment.refreshAttendances(true)
                } else fragment.showMessage(StringResources.update_fails)
            }

            else -> {
                val success = data as Boolean?
                super.onSuccess(success)
                if (success == true) {
                    fragment.showMessage(StringResources.msg_new_entry)
                    fragment.refreshAttendances(true)
                }
            }
        }
    }

    override fun onErrorRes(err: Int) {
        when (kind) {
            1 -> {
                // For kind 1, invalid_user logs the user out, and every other error resource is
                // dropped without reaching the base handler.
                if (err == StringResources.invalid_user) fragment.requireBaseActivity().logout()
            }

            else -> super.onErrorRes(err)
        }
    }

    override fun onErrorMessage(message: String) {
        when (kind) {
            // Kind 1 passes null to updateRecords instead of showing the message, the same as a
            // null success.
            1 -> fragment.updateRecords(null)

            else -> super.onErrorMessage(message)
        }
    }
}
