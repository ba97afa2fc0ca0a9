package au.com.dortelio.ui.norrotia

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.CasualModel
import app.ui.BaseViewModel
import app.dortelio.helper.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.ApiRepository
import app.sync.CasualDetailUseCase
import app.sync.ParentRepository
import app.error.ApiError
import app.model.RequestOptions
import app.norrotia.listeners.fetchGroupCoroutine
import app.norrotia.listeners.fetchIndexCoroutine
import app.norrotia.listeners.fetchKeyCoroutine
import app.norrotia.listeners.fetchPrimaryCoroutine
import app.norrotia.listeners.fetchSecondaryCoroutine
import app.norrotia.listeners.fetchTertiaryCoroutine
import app.sync.AttendanceBookingSender
import app.sync.BookingRequestJob
import app.sync.WelterexRepository
import app.sync.fetchAvailability
import app.sync.fetchChildren
import app.sync.submitCasualBookings
import au.com.dortelio.domain.model.NorroTiaModel
import kotlinx.coroutines.flow.flow

class CasualViewModel internal constructor(
    private val casualRepository: ApiRepository,
    private val detailUseCase: CasualDetailUseCase,
    private val apiClient: ParentRepository,
    private val submitUseCase: CasualDetailUseCase,
    private val sessionStore: ApiRepository
) : BaseViewModel() {

    /**
     * These shared flows keep no replay, so a value emitted while nothing collects is dropped.
     */
    private val _status = MutableSharedFlow<RequestOptions>()
    val status = _status

    private val _error = MutableSharedFlow<RequestOptions>()
    val error = _error

    private val _loading = MutableSharedFlow<RequestOptions>()
    val loading = _loading

    private val _success = MutableSharedFlow<RequestOptions>()
    val success = _success
    private val _message = MutableSharedFlow<RequestOptions>()
    val message = _message
    private val _result = MutableSharedFlow<RequestOptions>()
    val result = _result

    /*
     * The flows under the names the result collectors (app.norrotia.listeners Fetch*) write them:
     * status the children, result the availability, success the bookings, message the waitlist,
     * error the cancellation, loading a booking in progress.
     */
    val statusState get() = _status
    val errorState get() = _error
    val loadingState get() = _loading
    val successState get() = _success
    val messageState get() = _message
    val resultState get() = _result

    /**
     * Asks to be told when a place on attendanceDate in roomId (room) comes free for childId
     * (childName): the waitlist. The status string goes to message.
     */
    fun submitNorroTia(
        roomId: String?,
        room: String?,
        childId: String?,
        childName: String?,
        attendanceDate: String?
    ) {
        // Null arguments are sent as empty strings. Centre, user, token and name are read from
        // AppUtils at call time.
        flow<ApiError> {
            AttendanceBookingSender(
                WelterexRepository(apiClient.api), AppUtils.getUserId(), AppUtils.getUserToken(),
                AppUtils.getCentreId(), AppUtils.getFullName(), roomId ?: "", room ?: "",
                childId ?: "", childName ?: "", attendanceDate ?: ""
            ).send(this)
        }.flowOn(Dispatchers.IO)
            .onEach { fetchTertiaryCoroutine(this, it) }
            .launchIn(viewModelScope)
    }

    /** The parent's children with their rooms (to status). */
    fun fetchChildren(centreId: String, userId: String, token: String) {
        casualRepository.fetchChildren(centreId, userId, token)
            .onEach { fetchGroupCoroutine(this, it) }
            .launchIn(viewModelScope)
    }

    /** The month's availability of roomId with the booked days (to result); month is 1-based. */
    fun fetchAvailability(centreId: String, userId: String, token: String, roomId: String, year: Int, month: Int) {
        detailUseCase.fetchAvailability(centreId, userId, token, roomId, year, month)
            .onEach { fetchSecondaryCoroutine(this, it) }
            .launchIn(viewModelScope)
    }

    /** The availability of roomId for the week starting on weekStarting (yyyy-MM-dd), to result. */
    fun fetchAvailability(centreId: String, userId: String, token: String, roomId: String, weekStarting: String) {
        detailUseCase.fetchAvailability(centreId, userId, token, roomId, weekStarting)
            .onEach { fetchSecondaryCoroutine(this, it) }
            .launchIn(viewModelScope)
    }

    /**
     * Books childId (childName) into roomId on the days of bookings (to success; loading while it
     * runs). isUserIntegrated pays with loyalty points.
     */
    fun bookCasuals(
        centreId: String,
        userId: String,
        token: String,
        parentName: String,
        isUserIntegrated: Boolean,
        roomId: String,
        childId: String,
        childName: String,
        bookings: List<NorroTiaModel>
    ) {
        flow<Any> {
            apiClient.submitCasualBookings(
                this, userId, token, centreId, parentName, roomId, childId, childName,
                isUserIntegrated, ArrayList(bookings)
            )
        }.flowOn(Dispatchers.IO)
            .onEach {
                fetchKeyCoroutine(this, it as ApiError)
                fetchPrimaryCoroutine(this, it)
            }
            .launchIn(viewModelScope)
    }

    /** Cancels the booking of childId in roomId on attendanceDate (to error, the cancel result). */
    fun cancelBooking(centreId: String, userId: String, token: String, childId: String, roomId: String, attendanceDate: String) {
        flow<ApiError> {
            BookingRequestJob(sessionStore, centreId, userId, token, childId, roomId, attendanceDate)(this)
        }.flowOn(Dispatchers.IO)
            .onEach { fetchIndexCoroutine(this, it) }
            .launchIn(viewModelScope)
    }
}
