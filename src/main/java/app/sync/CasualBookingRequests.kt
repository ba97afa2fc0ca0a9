package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.requestJsonFifth
import app.remote.tripleStringLookup
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/*
 * The parent-side requests of the casual booking (NorroTia) and re-enrolment screens, as flows of
 * the loading state and then the result.
 */

/**
 * Books childId into roomId on attendanceDate for bookingSession (bookings/casualday, the fields
 * under "booking"); the reply's result (BaseEntity) is "added" when it was stored.
 */
fun ParentRepository.bookCasual(
    centreId: String,
    userId: String,
    token: String,
    parentName: String,
    childId: String,
    roomId: String,
    attendanceDate: String,
    bookingSession: String,
    notes: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val booking = JsonObject().apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("ParentName", parentName)
        addProperty("ChildId", childId)
        addProperty("RoomId", roomId)
        addProperty("AttendanceDate", attendanceDate)
        addProperty("BookingSession", bookingSession)
        addProperty("Notes", notes)
    }
    val body = JsonObject().apply { add("booking", booking) }
    val handler = api.api
    emit(handler.runSafely { handler.requestJsonFifth(body) })
}.flowOn(Dispatchers.IO)

/** The parent's children (children/getbyparent) as a UserModel list, or the call's code and message. */
fun ParentRepository.fetchSessionData(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val handler = api.api
    when (val result = handler.runSafely { handler.tripleStringLookup(centreId, userId, token) }) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}.flowOn(Dispatchers.IO)

/** The parent's children with their booking rooms (bookings/children/rooms, see FetchChildrenCoroutine). */
fun ApiRepository.fetchChildren(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    FetchChildrenCoroutine(this@fetchChildren, centreId, userId, token)(this)
}.flowOn(Dispatchers.IO)

/** The month's vacancies of roomId merged with the parent's booked days (see LoadAvailabilityJob). */
fun CasualDetailUseCase.fetchAvailability(
    centreId: String,
    userId: String,
    token: String,
    roomId: String,
    year: Int,
    month: Int
): Flow<ApiError> = flow {
    SubmitWorkflow(this@fetchAvailability, centreId, userId, token, true, roomId, year, month, "")
}.flowOn(Dispatchers.IO)

/** The week's vacancies of roomId (from weekStarting) merged with the parent's booked days. */
fun CasualDetailUseCase.fetchAvailability(
    centreId: String,
    userId: String,
    token: String,
    roomId: String,
    weekStarting: String
): Flow<ApiError> = flow {
    SubmitWorkflow(this@fetchAvailability, centreId, userId, token, false, roomId, 0, 0, weekStarting)
}.flowOn(Dispatchers.IO)
