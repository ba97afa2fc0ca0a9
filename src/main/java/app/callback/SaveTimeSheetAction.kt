/*
 * Forwards each result of a time sheet save to the view model's handleResult along with its load
 * channel.
 */
package app.callback

import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel
import app.error.ApiError

internal class SaveTimeSheetAction(
    private val model: MyWeeklyTimeSheetsViewModel
) {

    suspend operator fun invoke(input: ApiError) {
        model.handleResult(model.loadChannel, input)
    }
}
