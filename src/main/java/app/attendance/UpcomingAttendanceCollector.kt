/*
 * Forwards an ApiError to the view model's emitError, passing the view model's presentFlow as the
 * flow to use.
 */
package app.attendance

import app.error.ApiError
import app.ui.emitError
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

class UpcomingAttendanceCollector(private val viewModel: ChildrenAttendancesViewModel) {

    suspend operator fun invoke(error: ApiError) {
        viewModel.emitError(this.viewModel.presentFlow, error)
    }

}
