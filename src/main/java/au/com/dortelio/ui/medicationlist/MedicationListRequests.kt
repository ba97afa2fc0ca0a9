package au.com.dortelio.ui.medicationlist

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiPayloadError
import app.model.RequestOptions
import app.remote.fetchPagedByFourStrings
import app.ui.click.EntityMapper
import au.com.dortelio.entity.MedicationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads one page of the centre's medication records with the status filter, starting at offset,
 * into events: the MedicationModel list as its data (extra), or the error text (label).
 */
fun MedicationListViewModel.loadMedications(filter: String, offset: Int, isNext: Boolean) {
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    flow {
        val handler = repository.api.api
        when (val result = handler.runSafely { handler.fetchPagedByFourStrings(centreId, userId, token, filter, offset) }) {
            is ApiPayloadError -> emit(
                RequestOptions(
                    extra = (result.payload as List<*>?).orEmpty().map { EntityMapper.toMedicationModel(it as MedicationEntity) }
                )
            )

            else -> emit(RequestOptions(label = result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { events.emit(it) }
        .launchIn(viewModelScope)
}
