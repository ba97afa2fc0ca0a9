package app.incident.list

import app.error.ApiError
import app.ui.applyResult
import au.com.dortelio.ui.injurylist.IncidentListViewModel

/**
 * Forwards the API error into this view model's state via applyResult.
 */
internal suspend fun IncidentListViewModel.incidentListLoad(it: ApiError) {

    applyResult(this, state, it)
}
