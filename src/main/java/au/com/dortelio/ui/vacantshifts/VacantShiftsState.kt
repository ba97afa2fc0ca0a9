package au.com.dortelio.ui.vacantshifts

import au.com.dortelio.domain.model.VacantShiftModel

/** The vacant shift list's states: loading, the week's vacant shifts, or a message. */
sealed class VacantShiftsState {
    object Loading : VacantShiftsState()
    data class Success(val data: List<VacantShiftModel>?) : VacantShiftsState()
    data class ShowMessage(val message: String) : VacantShiftsState()
}

/** A bid's outcome: the list is reloaded after a bid was placed; otherwise only a message shows. */
sealed class VacantShiftEvent {
    data class ReloadList(val message: String) : VacantShiftEvent()
    data class ShowMessage(val message: String) : VacantShiftEvent()
}
