package app.sync

import au.com.dortelio.entity.InfoEntity
import app.remote.stringCall
import au.com.dortelio.domain.model.InfoModel
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper

/**
 * Fetches info entities for one id and emits a loading value. It then emits either one mapped
 * InfoModel or an error carrying the call's code and message.
 */
internal suspend fun ApiState.loadInfoModel(service: ReportRepository, id: String) {
    emit(DefaultApiError()) // Default loading state, service is loading
    when (val result =
        service.api.remote.runSafely { stringCall(service.api.remote, id) }) {
        is ApiPayloadError -> {
            var payload: InfoModel? = null
            val list = result.payload as List<InfoEntity>?
            if (!list.isNullOrEmpty()) {
                payload = EntityMapper.toInfoModel(list[0])
            }

            emit(ApiPayloadError(payload)) //Api success / error state
        }

        else -> emit(ApiMessageError(result.code, result.message)) //Api failed
    }
}
