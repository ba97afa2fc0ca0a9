/*
 * Creates a board list through a JSON call and emits a DefaultApiError, then a BoardDetailsResult
 * wrapped in an ApiPayloadError.
 */
package app.sync

import app.remote.JsonCallStepThree
import app.board.BoardDetailsResult
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector

class ListAddCoroutine(
    private val app: ReportRepository2,
    private val token: String,
    private val userId: String,
    private val centreId: String,
    private val centreName: String,
    private val listName: String,
) {

    suspend fun run(featureGo: FlowCollector<Any?>) {
        featureGo.emit(DefaultApiError())
        val param =
            AppUtils.buildBoardJson(token, userId, centreId, centreName, listName, "")

        val entity = app.api.api.runSafely { app.api.api.JsonCallStepThree(param) }
        // Every outcome other than an ApiPayloadError is reported as BoardDetailsResult(false), so
        // the error code and message are not passed on.
        if (entity !is ApiPayloadError)
            featureGo.emit(ApiPayloadError(BoardDetailsResult(false)))
        else featureGo.emit(
            ApiPayloadError(
                BoardDetailsResult(
                    ((entity.payload as BaseEntity?)?.result
                        ?: "") == "list_added"
                )
            )
        )
    }
}
