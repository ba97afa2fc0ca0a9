package au.com.dortelio.ui.centercheckin

import androidx.lifecycle.viewModelScope
import app.centre.checkin.submitCheckIn
import app.sync.ReportFlowFactory
import kotlinx.coroutines.launch

/** Loads whether the user is checked in at the centre (the button's first state, no message). */
fun CentreCheckInViewModel.getCheckInStatus() {
    viewModelScope.launch { submitCheckIn() }
}

/** The check-in/out notes requests, under the name the notes dialog reads. */
val CentreCheckInViewModel.repository: ReportFlowFactory get() = userRepository

/** Sends the notes of a centre check-in (isCheckIn) or check-out. */
fun ReportFlowFactory.recordCentreCheckIn(userId: String, token: String, centreId: String, comments: String, isCheckIn: Boolean) =
    createFlow(userId, centreId, token, comments, isCheckIn)
