/*
 * Loads one info record for a centre and emits it as an info model. Unlike the sibling flows, it
 * emits no DefaultApiError first. A payload response yields only the first entity mapped by
 * EntityMapper, or null when the list is null or empty. Any other response becomes an
 * ApiMessageError.
 */
package app.sync

import au.com.dortelio.entity.InfoEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.ui.click.EntityMapper
import app.remote.StringCallStepNineteen
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fetchInfoModel(
    repository: ReportRepository3,
    centreId: String,
    infoId: String,
    result: FlowCollector<Any?>,
) {
    val response =
        repository.api.api.runSafely { repository.api.api.StringCallStepNineteen(centreId, infoId) }
    when (response) {
        is ApiPayloadError ->
            result.emit(
                ApiPayloadError(
                    (response.payload as Collection<*>?)?.takeIf { it.isNotEmpty() }?.let {
                        EntityMapper.toInfoModel(
                            (response.payload as List<InfoEntity>)[0],
                        )
                    },
                ),
            )
        else -> result.emit(ApiMessageError(response.code, response.message))
    }
}
