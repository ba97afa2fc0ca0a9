/*
 * Works out which attendance prompt, if any, a parent must answer by reading the child's most
 * recent reports. invoke emits a DefaultApiError, runs the SixArgCallContinuation request under
 * runSafely and branches on the ApiError it returns. Reports in the payload are folded into at
 * most two date groups. isFinalStep then decides which state is checked: the second group's
 * absence or sign-out, or the first group's sign-in. Every other outcome is emitted as one
 * ApiPayloadError whose UnsignedAttendanceResult carries a message resource or 0.
 */
package app.sync

import app.error.ApiMessageError
import app.remote.SixArgCallContinuation
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.error.ApiError
import app.di.StringResources
import au.com.dortelio.entity.AttendanceEntity
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedAttendanceResult
import kotlinx.coroutines.flow.FlowCollector

class CheckUnsignedAttendance(
    private val repository: ReportRepository,
    private val token: String,
    private val userId: String,
    private val centreId: String,
    private val childId: String,
    private val secondDayParam: String,
    private val isFinalStep: Boolean
) {
    suspend operator fun invoke(fc: FlowCollector<ApiError>) {
        // This is emitted before the request, so collectors always see a DefaultApiError ahead of
        // the result.
        fc.emit(DefaultApiError())
        // A DefaultApiError result is emitted again unchanged. An ApiMessageError is not surfaced
        // as an error: it becomes the 0 result with an empty date, the same as finding no reports.
        when (val apiError =
            repository.api.api.runSafely { SixArgCallContinuation(repository.api.api, centreId, "previous", childId, userId, token, 0, 10)() }) {
            is DefaultApiError -> fc.emit(DefaultApiError())
            is ApiMessageError -> fc.emit(
                ApiPayloadError(
                    UnsignedAttendanceResult(0, userId, secondDayParam, "")
                )
            )

            else -> {
                // listSort keeps one head report per distinct date and count tracks how many heads
                // exist. lastReportEntityCurrent is the head that later same-date reports append
                // their attendances to.
                val listSort = arrayListOf<ReportEntity>()
                var count = 0
                var lastReportEntityCurrent: ReportEntity? = null
                var lastDate = ""
                (apiError.payload as Collection<*>?)?.takeIf { it.isNotEmpty() }?.let {
                    // Only adjacent reports are merged, because each date is compared with the
                    // previous one alone. For dates A, A, B, C the heads are A (two attendances)
                    // and B (one), and the loop stops at C. For A, B, A it stops at the second A
                    // instead of merging it.
                    for (reportEntity in apiError.payload as List<ReportEntity>) {
                        val attendanceEntity = AttendanceEntity(
                            signatureIn = reportEntity.signatureIn,
                            signatureOut = reportEntity.signatureOut,
                            isAttending = reportEntity.isAttending
                        )
                        if (reportEntity.attendanceDate == lastDate) {
                            lastReportEntityCurrent?.attendances?.add(attendanceEntity)
                        } else {
                            // A third distinct date ends the scan, so no more than two heads are
                            // kept.
                            if (count == 2) {
                                break
                            }
                            // A report that starts a new group must have a non-null
                            // attendanceDate, otherwise the !! throws.
                            lastDate = reportEntity.attendanceDate!!
                            // The head's attendances list is replaced here, so the entity returned
                            // by the API is modified in place.
                            reportEntity.apply {
                                attendances = arrayListOf(attendanceEntity)
                            }
                            lastReportEntityCurrent = reportEntity
                            listSort.add(reportEntity)
                            count++
                        }
                    }
                }
                when {
                    listSort.isEmpty() -> {
                        fc.emit(
                            ApiPayloadError(
                                UnsignedAttendanceResult(0, userId, secondDayParam, "")
                            )
                        )
                    }

                    // When a second group exists, its last attendance is tested. The absence check
                    // reads isAttending from the head report, not from that attendance, and it
                    // runs before the sign-out check.
                    isFinalStep && listSort.size > 1 -> {
                        val attendanceEntity =
                            listSort[1].attendances?.lastOrNull()
                        when {
                            attendanceEntity != null && !listSort[1].isAttending
                                    && attendanceEntity.signatureIn.isNullOrEmpty() -> {
                                // confirm the child was absent
                                fc.emit(
                                    ApiPayloadError(
                                        UnsignedAttendanceResult(
                                            StringResources.i_confirm_my_child_was_absent,
                                            userId,
                                            secondDayParam,
                                            listSort[1].attendanceDate ?: ""
                                        )
                                    )
                                )
                            }
                            // A missing sign-out asks for sign-out, using the second group's date.
                            attendanceEntity != null && attendanceEntity.signatureOut.isNullOrEmpty() -> {
                                // enter sign out
                                fc.emit(
                                    ApiPayloadError(
                                        UnsignedAttendanceResult(
                                            StringResources.you_need_sign_out_child,
                                            userId,
                                            secondDayParam,
                                            listSort[1].attendanceDate ?: ""
                                        )
                                    )
                                )
                            }
                            else -> {
                                fc.emit(
                                    ApiPayloadError(
                                        UnsignedAttendanceResult(0, userId, secondDayParam, "")
                                    )
                                )
                            }
                        }
                    }

                    // When this is not the final step, only the first group's first attendance is
                    // tested, and a missing sign-in asks for sign-in with that group's date.
                    !isFinalStep -> {
                        val attendanceEntity =
                            listSort[0].attendances?.firstOrNull()
                        when {
                            attendanceEntity != null &&
                                    attendanceEntity.signatureIn.isNullOrEmpty() -> {
                                // enter sign in
                                fc.emit(
                                    ApiPayloadError(
                                        UnsignedAttendanceResult(
                                            StringResources.you_need_sign_in_child,
                                            userId,
                                            secondDayParam,
                                            listSort[0].attendanceDate ?: ""
                                        )
                                    )
                                )
                            }
                            else -> {
                                fc.emit(
                                    ApiPayloadError(
                                        UnsignedAttendanceResult(0, userId, secondDayParam, "")
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        // This is reached only when isFinalStep is true and there is exactly one
                        // group, which also yields 0.
                        fc.emit(
                            ApiPayloadError(
                                UnsignedAttendanceResult(0, userId, secondDayParam, "")
                            )
                        )
                    }
                }
            }
        }
    }
}
