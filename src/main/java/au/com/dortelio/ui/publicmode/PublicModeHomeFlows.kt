package au.com.dortelio.ui.publicmode

import androidx.lifecycle.viewModelScope
import app.error.ApiPayloadError
import app.publicmode.loadPublicModeItems
import app.remote.callGetChildByPin
import app.ui.click.EntityMapper
import app.ui.emitState
import au.com.dortelio.entity.UserEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.publicmode.publicModeLoadCoroutine
import app.sync.RoomRepositoryImpl
import app.sync.RoomsFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The kiosk home's results under the names PublicModeHomeFragment observes them by; each goes to
 * the PublicModeObserver type of the same number.
 */

/** 0: the home tiles (loadPublicModeItems). */
val PublicModeHomeViewModel.flowErrorModels get() = uiStateFlow

/** 1: a staff check-in or check-out by PIN (StaffCheckInCoroutine, submitForm). */
val PublicModeHomeViewModel.flowPublicModeItems get() = submitFlow

/** 2: the responsible person now on duty (their signature uploaded, uploadImage). */
val PublicModeHomeViewModel.flowAuthorizePin get() = imageFlow

/** 3: the rooms offered in the room check-in PIN dialog. */
val PublicModeHomeViewModel.flowAttendanceModels get() = centreFlow

/** 4: the parent a PIN belongs to (authorizePin). */
val PublicModeHomeViewModel.flowAttendanceSuccess get() = userFlow

/** 5: check-out notes saved. */
val PublicModeHomeViewModel.flowAttendanceEntityDto get() = errorFlow

/** Builds the home tiles for this device (tablet or phone, phone-number check-in or not). */
fun PublicModeHomeViewModel.onLoadPublicModeItems(isTablet: Boolean, isPhoneNumberCheckIn: Boolean) {
    viewModelScope.launch { loadPublicModeItems(isTablet, isPhoneNumberCheckIn) }
}

/**
 * Looks up the parent whose PIN was entered at the centre (parents/getchildbypin) and reports them
 * (with errorCode set when the PIN finds no one to sign in) on userState.
 */
fun PublicModeHomeViewModel.authorizePin(centreId: String, pin: String) {
    viewModelScope.launch {
        userState.emit(state.UiState(true))
        val body = JsonObject().apply {
            add("user", JsonObject().apply {
                addProperty("Pin", pin)
                addProperty("CentreId", centreId)
            })
        }
        val handler = centreRepository.api.api
        val result = handler.runSafely { handler.callGetChildByPin(body) }
        emitState(
            this@authorizePin, userState,
            if (result is ApiPayloadError) {
                ApiPayloadError((result.payload as UserEntity?)?.let { entity ->
                    EntityMapper.toUserModel(entity).apply { errorCode = entity.errorCode.orEmpty() }
                })
            } else result
        )
    }
}

/** The centre's rooms, offered in the room check-in PIN dialog (centreState, PublicModeObserver 3). */
fun PublicModeHomeViewModel.roomCheckIn() {
    val token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
    val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
    flow<Any> { RoomsFetcher(RoomRepositoryImpl(centreRepository.api), token, centreId, userId, false).fetch(this) }
        .flowOn(Dispatchers.IO)
        .onEach { publicModeLoadCoroutine(it as ApiError) }
        .launchIn(viewModelScope)
}
