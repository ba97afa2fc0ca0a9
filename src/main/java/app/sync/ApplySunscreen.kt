/*
 * Records one sunscreen application for a child and reports the outcome to a flow collector. It
 * emits a DefaultApiError before any network work, builds a JSON body from the staff, token, child
 * and centre fields, and sends it through the repository's api inside runSafely. The reply then
 * becomes either ApiPayloadError(true) or an ApiMessageError with code 1.
 */
package app.sync

import app.remote.jsonFetchCall
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class ApplySunscreen(
    private val repository: RosterRepository,
    private val centreId: String,
    private val appliedBy: String,
    private val Token: String,
    private val Centre: String,
    private val childId: String,
    private val child: String,
    private val AppliedTime: String
) : suspend (FlowCollector<ApiError>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        val api = repository.api
        val json = JsonObject().apply {
            addProperty("AppliedBy", appliedBy)
            addProperty("Token", Token)
            addProperty("ChildId", childId)
            addProperty("Child", child)
            addProperty("CentreId", centreId)
            addProperty("Centre", Centre)
        }

        // The same json object is passed twice, once as the base and once as the value under
        // "sunscreen", next to the AppliedTime pair.
        val j = ImageJsonHelper.withChild(json,
            "AppliedTime", AppliedTime,
            "sunscreen", json
        )
        val result = api.runSafely {
            jsonFetchCall(api, j)}

        when(result){
            is ApiPayloadError -> {
                // Only a payload whose result is exactly "recorded" counts as success; a null
                // payload or any other result string leads to the code 1 message error.
                if ((result.payload as BaseEntity?)?.result == "recorded") {
                    collector.emit(ApiPayloadError(true))
                } else
                    collector.emit(ApiMessageError(1, result.message, null))
            }
            else -> collector.emit(ApiMessageError(1, result.message, null))
        }


    }

}
