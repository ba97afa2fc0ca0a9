package au.com.dortelio.ui.vacantshifts

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.di.StringResources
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
private fun ApiMessageError.text(context: Context): String =
    message ?: code?.let { context.getString(it) }.orEmpty()

/**
 * Loads the vacant shifts of the week starting at [startDate] ([startWeek] is that Monday);
 * [context] gives the messages' texts.
 */
fun VacantShiftsViewModel.getVacantShifts(centreId: String, userId: String, token: String, startDate: String, startWeek: Calendar, context: Context) {
    val appContext = context.applicationContext
    flow<ApiError> { VacantShiftFinder(repository, centreId, userId, token, startDate, startWeek).find(this) }
        .onEach {
            mutableState.emit(
                when (it) {
                    is DefaultApiError -> VacantShiftsState.Loading
                    is ApiPayloadError -> VacantShiftsState.Success(it.payload as List<VacantShiftModel>?)
                    else -> VacantShiftsState.ShowMessage((it as ApiMessageError).text(appContext))
                }
            )
        }
        .launchIn(viewModelScope)
}

/** Bids on the vacant shift [model] (its weekday, room and shift); a placed bid reloads the list. */
fun VacantShiftsViewModel.bidShift(model: VacantShiftModel, context: Context) {
    val appContext = context.applicationContext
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
                if (it.payload == true) VacantShiftEvent.ReloadList(appContext.getString(StringResources.bid_shift_success_message))
                else VacantShiftEvent.ShowMessage(appContext.getString(StringResources.booking_error))
            )
            is ApiMessageError -> mutableEvents.emit(VacantShiftEvent.ShowMessage(it.text(appContext)))
            else -> Unit
        }
    }.launchIn(viewModelScope)
}
