package app.sync

import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.entity.InfoEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import app.remote.TripleStringDelete
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.fetchInfo(
    repository: ParentRepository,
    centreId: String,
    categoryId: String,
    parentId: String
) {
    emit(DefaultApiError())
    val result = with(repository.api.api) {
        // The IDs are passed in the order centre, category, parent.
        runSafely(TripleStringDelete(this, centreId, categoryId, parentId, null))
    }
    if (result is ApiPayloadError) {
        val entity = result.payload as InfoEntity?
        val model: InfoModel? = entity?.let { EntityMapper.toInfoModel(it) }
        emit(ApiPayloadError(model))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
