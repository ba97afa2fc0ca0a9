/*
 * Two view-model extensions that start requests in viewModelScope and return at once; results come
 * back later through callbacks. deleteNappyChange runs the delete step in a flow on the IO
 * dispatcher and hands each ApiError to sendToErrors. updateReport builds a UserModel for the new
 * change from the saved preferences and the report, then hands each value from
 * tokenStore.observeUser to sendToLoad.
 */
package app.telrifen

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.sync.DeleteNappyChange
import au.com.dortelio.domain.model.NappyReportModel
import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Deletes one nappy change ([recordId]) as the user; the outcome reaches errors.
 */
fun NappyDetailViewModel.deleteNappyChange(recordId: String, userId: String, centreId: String, userToken: String) {
    // Inside the flow builder, this is the flow's collector, so whatever DeleteNappyChange emits
    // becomes this flow's items.
    flow<ApiError> { DeleteNappyChange(centreRepository, centreId, userId, userToken, recordId).run(this) }
        .flowOn(Dispatchers.IO)
        .onEach { sendToErrors(it) }
        .launchIn(viewModelScope)
}

/**
 * Records a nappy change of the report's child now, of the type chosen in the menu; the outcome
 * reaches loads.
 */
fun NappyDetailViewModel.updateReport(report: NappyReportModel, changeType: String) {
    // Missing preferences or keys fall back to an empty string, and observeUser is still called
    // with the blank ids.
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    // changeTime is the device's current time as 12-hour text in the US locale, e.g. 02:05 PM.
    val child = au.com.dortelio.domain.model.UserModel().copy(
        childId = report.id,
        child = "${report.firstName} ${report.surname}",
        centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
        centre = AppHelper.prefs?.getString("pref_centre_name", "") ?: "",
        changeType = changeType,
        changeTime = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US).format(java.util.Date())
    )
    tokenStore.observeUser(userId, token, child)
        .onEach { sendToLoad(it) }
        .launchIn(viewModelScope)
}
