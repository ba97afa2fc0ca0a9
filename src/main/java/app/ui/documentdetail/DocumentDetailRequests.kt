@file:JvmName("DocumentDetailRequests")

package app.ui.documentdetail

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiPayloadError
import app.sync.ReportRepository
import app.sync.SettingsFetch
import app.sync.SignInAckCoroutine
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Acknowledges document [documentId] for the user (staff or parent, [isStaff]), with the answers
 * to its questions when [responses] are given: loading, then true once acknowledged.
 */
fun ReportRepository.load(
    isStaff: Boolean,
    centreId: String,
    userId: String,
    token: String,
    documentId: String,
    surname: String,
    firstName: String,
    userType: String?,
    responses: JsonArray?
): Flow<ApiError> = flow {
    SignInAckCoroutine(isStaff, this@load, centreId, userId, token, documentId, surname, firstName, responses, userType)(this)
}

/**
 * Loads document [documentId] among the documents of [documentType] into uiState (loading, then
 * the SettingModel, null when there is no such document).
 */
fun DocumentDetailViewModel.getDocumentDetailById(documentId: String, documentType: Int) {
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    val fetch = SettingsFetch(documentType, repository, centreId, userId, token, null)
    flow<Any?> { fetch(this) }
        .flowOn(Dispatchers.IO)
        .onEach { result ->
            val document = if (result is ApiPayloadError) {
                ApiPayloadError((result.payload as List<*>?)?.firstOrNull { (it as SettingModel).id == documentId })
            } else result as ApiError
            DocumentDetailFetchCoroutine(this, null)(document)
        }
        .launchIn(viewModelScope)
}
