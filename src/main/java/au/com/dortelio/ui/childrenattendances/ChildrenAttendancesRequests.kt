package au.com.dortelio.ui.childrenattendances

import android.graphics.Bitmap
import app.attendance.PreviousAttendanceCollector
import app.attendance.fetchAttendance
import app.attendance.syncAbsence
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.holder.MultiTypeHolder
import app.remote.ChildrenContinuation
import app.remote.SixArgCallContinuation
import app.sync.ApiRepository
import app.sync.ReportRepository3
import app.sync.submitAttendance
import app.ui.click.toReportModel
import app.ui.click.toUserModel
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/*
 * The attendance history screen's requests. Each result reaches the screen through one of the
 * view model's flows: reports on attendanceFlow, the children on lateFlow, a recorded signature
 * on absenceFlow, a not-attending result on presentFlow.
 */

/** How many attendances one page holds. */
private const val PAGE_SIZE = 10

/** The centre's children for the child spinner: loading, then the UserModel list, or the error. */
fun ApiRepository.getChildren(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val handler = services.api
    val result = handler.runSafely { ChildrenContinuation(handler, centreId, userId, token)() }
    if (result is ApiPayloadError) {
        emit(ApiPayloadError((result.payload as List<UserEntity>?).orEmpty().map { it.toUserModel() }))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}.flowOn(Dispatchers.IO)

/** The repository the attendances are read with. */
val ChildrenAttendancesViewModel.attendanceRepository: ReportRepository3
    get() = helper

/**
 * One page of the child's attendances under filterBy ("previous", "upcoming", "quasadex"):
 * loading, then the ReportModel list, or the error.
 */
fun ReportRepository3.getAttendances(centreId: String, filterBy: String, childId: String, userId: String, token: String, page: Int): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val handler = api.api
    val result = handler.runSafely {
        SixArgCallContinuation(handler, centreId, filterBy, childId, userId, token, page * PAGE_SIZE, PAGE_SIZE)()
    }
    if (result is ApiPayloadError) {
        emit(ApiPayloadError(ArrayList((result.payload as List<ReportEntity>?).orEmpty().map { it.toReportModel() })))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}

/**
 * Uploads the signature and records the child as not attending the booked day (attendanceDate)
 * in the room with the reason: loading, then the result's message id, or the error.
 */
fun MultiTypeHolder.signAttendance(
    isStaff: Boolean,
    userId: String,
    token: String,
    centreId: String,
    childId: String,
    roomId: String,
    sessionOfCare: String?,
    feesMatrixId: String?,
    attendanceDate: String,
    signature: Bitmap,
    centreAliasPath: String,
    reason: String
): Flow<Any?> = flow {
    submitAttendance(
        this@signAttendance,
        "${centreAliasPath}${centreId}_${childId}_${System.currentTimeMillis()}",
        isStaff,
        userId,
        token,
        AppUtils.getFullName(),
        childId,
        roomId,
        sessionOfCare,
        feesMatrixId,
        attendanceDate,
        reason,
        signature
    )
}.flowOn(Dispatchers.IO)

/** Hands a result of the children's load on to lateFlow. */
suspend fun ChildrenAttendancesViewModel.onChildrenLoaded(result: ApiError) = PreviousAttendanceCollector(this)(result)

/** Hands a result of an attendance page's load on to attendanceFlow. */
suspend fun ChildrenAttendancesViewModel.onAttendancesLoaded(result: ApiError) = fetchAttendance(result)

/** Hands a result of a signature's upload on to absenceFlow. */
suspend fun ChildrenAttendancesViewModel.onAttendanceSubmitted(result: Any?) = syncAbsence(result as ApiError)
