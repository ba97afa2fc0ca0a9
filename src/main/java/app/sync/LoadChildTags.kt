/*
 * Loads a centre's child tags as a raw response body and turns them into ChildTagModel values for
 * a flow collector. Unlike its siblings, it emits no DefaultApiError first. The body is checked by
 * AppUtils.isValidResponse, then parsed with Gson using ChildTagListToken's type, and null id or
 * tag become empty strings. An invalid body produces two emissions in a row.
 */
package app.sync

import app.dortelio.helper.AppUtils

import app.remote.tripleStringFetch
import okhttp3.ResponseBody
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.entity.ChildTagEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class LoadChildTags(
    private val repository: CommentRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String
) : suspend (FlowCollector<ApiError>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiError>) {
        val api = repository.api.api
        val result =

            api.runSafely { api.tripleStringFetch(centreId, userId, token) }
        // The payload is read whatever the result type, so a failed call gives a null body.
        // ResponseBody.string() consumes the stream and can be read only once.
        val body = (result.payload as ResponseBody?)?.string()
        if (AppUtils.isValidResponse(body))
            collector.emit(
                ApiPayloadError(
                    Gson().fromJson<ArrayList<ChildTagEntity>>(body, ChildTagListToken().type)
                        ?.map { emp -> ChildTagModel(emp.id ?: "", emp.tag ?: "") }
                        ?: ArrayList<ChildTagModel>()
                )
            )
        else {
            // Code 2 carries the invalid_user string resource and comes first; the code 1 error
            // with the call's message follows right after.
            collector.emit(
                ApiMessageError(
                    2,
                    null,
                    StringResources.invalid_user
                )
            )
            collector.emit(ApiMessageError(1, result.message, null))

        }
    }
}
