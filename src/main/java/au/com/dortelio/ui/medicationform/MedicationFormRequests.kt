/*
 * Holds the medication form's two requests, both launched in viewModelScope so they end with the
 * ViewModel. getParents reads the session ids from preferences, loads the child's parents and
 * reduces them to names for MedicationFormLoadCoroutine. submitMedication builds an upload tag,
 * runs the upload and record on Dispatchers.IO, and turns each result into a stateFlow value and
 * then into either the medication signal or an event text.
 */
package au.com.dortelio.ui.medicationform

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.galneza.parentsLoader
import app.model.RequestOptions
import app.sync.submitMedication
import app.ui.listeners.MedicationFormLoadCoroutine
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Loads the names of the child's parents (the authorising parent's spinner) into state.
 */
fun MedicationFormViewModel.getParents(child: UserModel) {
    // A missing preferences object or key gives an empty string, so the request still runs, with
    // empty ids.
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    // The handler is built once, outside the flow, so every emission, loading included, reaches
    // the same instance.
    val loaded = MedicationFormLoadCoroutine(this)
    flow<ApiError> { parentsLoader(repository.presenter, child.id, centreId, userId, token) }
        .map {
            // Only a payload is reshaped: a list of UserModel becomes the list of their names, so
            // two parents give two strings. Loading and error values pass through unchanged.
            if (it is ApiPayloadError) ApiPayloadError((it.payload as List<UserModel>).map { parent -> parent.name })
            else it
        }
        .flowOn(Dispatchers.IO)
        .onEach { loaded(it) }
        .launchIn(viewModelScope)
}

/**
 * Uploads the parent's signature and the attached media, then records the medication (and, for
 * staff, the authorisation received). stateFlow shows loading while it runs; a recorded
 * medication is sent to medication, a failure's text to eventsFlow.
 */
fun MedicationFormViewModel.submitMedication(
    signature: Bitmap?,
    files: ArrayList<*>?,
    selectedChild: UserModel,
    isRecurring: Boolean,
    isOriginalPackaging: Boolean,
    centreId: String,
    userId: String,
    userToken: String,
    userName: String,
    centreName: String,
    centreAlias: String,
    userType: String,
    isParent: Boolean,
    arrAuthorisation: ArrayList<String>?,
    authoriserId: String?,
    dateTimeContacted: String?,
    comments: String?,
    listAdmin: ArrayList<AdministeredModel>,
    isPublic: Boolean,
    medicationName: String,
    lastAdministered: String,
    recurring: String,
    expiry: String,
    reason: String
) {
    // The context is taken before the flow starts, so the string lookups in onEach use the
    // repository parent's context.
    val context = repository.parent.context
    flow<ApiError> {
        // The tag joins the alias, the child id and the current time in milliseconds, so alias
        // "ab", child "7" and time 1000 give "ab_7_1000". Null authorisation arguments become an
        // empty list or empty strings.
        submitMedication(
            signature,
            repository,
            "${centreAlias}_${selectedChild.id}_${System.currentTimeMillis()}",
            files as ArrayList<MediaModel>?,
            selectedChild,
            centreId,
            userId,
            userToken,
            centreName,
            userName,
            userType,
            ArrayList<Any?>(arrAuthorisation.orEmpty()),
            authoriserId.orEmpty(),
            dateTimeContacted.orEmpty(),
            comments.orEmpty(),
            listAdmin,
            isRecurring,
            isPublic,
            isOriginalPackaging,
            isParent,
            medicationName,
            lastAdministered,
            recurring,
            expiry,
            reason
        )
    }.flowOn(Dispatchers.IO)
        .onEach {
            // The loading marker sets RequestOptions(enabled = true). Every other result first
            // resets stateFlow to default RequestOptions.
            when (it) {
                is DefaultApiError -> stateFlow.value = RequestOptions(enabled = true)
                is ApiPayloadError -> {
                    stateFlow.value = RequestOptions()
                    // Only a payload equal to true counts as recorded. Any other payload shows the
                    // generic try-again text.
                    if (it.payload == true) medication.emit(true)
                    else events.emit(context.getString(StringResources.error_try_again))
                }

                else -> {
                    // When neither a message nor a code is present, an empty string is emitted.
                    stateFlow.value = RequestOptions()
                    // A message error carries its text, or a string resource as its code.
                    events.emit(it.message ?: it.code?.let { code -> context.getString(code) } ?: "")
                }
            }
        }
        .launchIn(viewModelScope)
}
