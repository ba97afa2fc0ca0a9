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
import app.sync.bookCasual
import app.sync.ParentRepository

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
    private val _status = MutableSharedFlow<Boolean?>()
    val status = _status

    private val _error = MutableSharedFlow<String?>()
    val error = _error

    private val _loading = MutableSharedFlow<Boolean?>()
    val loading = _loading

    private val _success = MutableSharedFlow<Boolean?>()
    val success = _success
    private val _message = MutableSharedFlow<String?>()
    val message = _message
    private val _result = MutableSharedFlow<CasualModel?>()
    val result = _result

    fun submitNorroTia(
        chilId: String?,
        roomId: String?,
        attendanceDate: String?,
        bookingSession: String?,
        notes: String?
    ) {
        // Null arguments are sent as empty strings. Centre, user, token and name are read from
        // AppUtils at call time. Every value the booking flow emits sends true on success; the
        // collection is cancelled when the ViewModel is cleared.
        apiClient.bookCasual(
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            AppUtils.getFullName(),
            chilId ?: "",
            roomId ?: "",
            attendanceDate ?: "",
            bookingSession ?: "",
            notes ?: ""
        ).flowOn(Dispatchers.IO)
            .onEach { _success.emit(true) }
            .launchIn(viewModelScope)
    }
}
