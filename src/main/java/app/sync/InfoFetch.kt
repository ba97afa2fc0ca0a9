/*
 * Fetches info for a centre, category and parent, and maps the returned InfoEntity to an
 * InfoModel. It emits a DefaultApiError first, then either the model or the call's code and
 * message.
 */
package app.sync

import app.remote.tripleStringDelete
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.entity.InfoEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.fetchInfo(
    repository: ParentRepository,
    centreId: String,
    categoryId: String,
    parentId: String
) {
    emit(DefaultApiError())
    val result = with(repository.api.api) {
        runSafely { tripleStringDelete(centreId, categoryId, parentId) }
    }
    if (result is ApiPayloadError) {
        // A null payload yields a null model, which is still emitted as an ApiPayloadError.
        val entity = result.payload as InfoEntity?
        val model: InfoModel? = entity?.let { EntityMapper.toInfoModel(it) }
        emit(ApiPayloadError(model))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
