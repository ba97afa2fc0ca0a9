/*
 * Fetches report entries for a user and centre over a date range and emits them as a
 * DailyChildResult. The raw response body is checked by AppUtils.isValidResponse, parsed with a
 * Gson instance that uses ReportEntityDeserializer, and each entity is mapped to a report item.
 * Parse failures and call failures emit code 1, and an invalid body emits code 2.
 */
package app.sync

import app.remote.fetchByFourStrings
import app.bridge.MultiTargetHandler
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import app.dortelio.helper.AppUtils
import app.report.ReportEntityDeserializer
import app.report.nappy.DailyChildResult
import au.com.dortelio.entity.ReportEntity
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

suspend fun FlowCollector<Any?>.fetchReport(
    service: RosterRepository,
    userId: String,
    centreId: String,
    fromDate: String,
    toDate: String,
    isRefresh: Boolean
) {
    emit(DefaultApiError())
    val result = with(service.api) {
        runSafely { fetchByFourStrings(centreId, userId, fromDate, toDate) }
    }
    if (result is ApiPayloadError) {
        // A null payload gives a null body, which goes to isValidResponse unchanged.
        val body = (result.payload as ResponseBody?)?.string()
        if (AppUtils.isValidResponse(body)) {
            // The custom adapter makes Gson build each ReportEntity through
            // ReportEntityDeserializer instead of by reflection.
            val gson = GsonBuilder()
                .apply {
                    registerTypeAdapter(ReportEntity::class.java, ReportEntityDeserializer())
                }
                .create()
            val items = try {
                val list: List<ReportEntity> = gson.fromJson(body, ReportListToken().type)
                ArrayList(list.map { EntityMapper.toReportItem(it) })
            } catch (e: Exception) {
                // A parse or mapping error emits its message and returns, so no DailyChildResult
                // is emitted.
                emit(ApiMessageError(1, e.message, null))
                return
            }
            emit(ApiPayloadError(DailyChildResult(items, isRefresh)))
        } else {
            // A body that fails validation is reported with the invalid_user resource, not the
            // server's text.
            emit(ApiMessageError(2, null, StringResources.invalid_user))
        }
    } else {
        emit(ApiMessageError(1, result.message, null))
    }
}
