/*
 * Forwards an ApiError to the reports view model, emitting it on reportsState.
 */
package report.ui

import app.error.ApiError
import au.com.dortelio.ui.report.reports.ReportsViewModel

class ReportsCollector(val model: ReportsViewModel) {

    suspend fun collect(error: ApiError) {
        model.emitState(model.reportsState, error)
    }
}
