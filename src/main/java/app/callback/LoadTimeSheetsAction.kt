/*
 * Forwards each result of a time sheet load to the view model's handleResult along with its state
 * channel.
 */
package app.callback

import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel
import app.error.ApiError

internal class LoadTimeSheetsAction(
    private val model: MyWeeklyTimeSheetsViewModel
) {

    suspend operator fun invoke(input: ApiError) {
        model.handleResult(model.stateChannel, input)
    }
}
