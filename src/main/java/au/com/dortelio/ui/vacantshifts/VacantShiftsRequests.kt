package au.com.dortelio.ui.vacantshifts

import androidx.lifecycle.viewModelScope
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.sync.VacantShiftFinder
import au.com.dortelio.domain.model.VacantShiftModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A failed call's text: the server's message, or the string its code names. */
private fun ApiMessageError.text(): String =
    message ?: code?.let { AppHelper.getString(it) }.orEmpty()

/** Loads the vacant shifts of the week starting at [startDate] ([startWeek] is that Monday). */
fun VacantShiftsViewModel.getVacantShifts(centreId: String, userId: String, token: String, startDate: String, startWeek: Calendar) {
    flow<ApiError> { VacantShiftFinder(repository, centreId, userId, token, startDate, startWeek).find(this) }
        .onEach {
            mutableState.emit(
                when (it) {
                    is DefaultApiError -> VacantShiftsState.Loading
                    is ApiPayloadError -> VacantShiftsState.Success(it.payload as List<VacantShiftModel>?)
                    else -> VacantShiftsState.ShowMessage((it as ApiMessageError).text())
                }
            )
        }
        .launchIn(viewModelScope)
}

/** Bids on the vacant shift [model] (its weekday, room and shift); a placed bid reloads the list. */
fun VacantShiftsViewModel.bidShift(model: VacantShiftModel) {
    attendanceRepository.submitSignInOut(
        AppUtils.getCentreId(),
        AppUtils.getUserId(),
        AppUtils.getUserToken(),
        SimpleDateFormat("EEEE", Locale.US).format(model.date),
        model.weekStarting,
        model.roomId,
        model.shift.replace(" ", ""),
    ).onEach {
        when (it) {
            is ApiPayloadError -> mutableEvents.emit(
                if (it.payload == true) VacantShiftEvent.ReloadList(AppHelper.getString(StringResources.bid_shift_success))
                else VacantShiftEvent.ShowMessage(AppHelper.getString(StringResources.booking_error))
            )
            is ApiMessageError -> mutableEvents.emit(VacantShiftEvent.ShowMessage(it.text()))
            else -> Unit
        }
    }.launchIn(viewModelScope)
}
