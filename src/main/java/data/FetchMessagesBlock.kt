/*
 * Emits a DefaultApiError first and loads one message board page through the API's runSafely. It
 * then emits either an ApiMessageError or the parsed messages, wrapped in GetMessagesResult
 * together with loadMore.
 */
package data

import app.bridge.GetMessagesResult
import app.di.StringResources
import app.dortelio.helper.AppUtils
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.media.upload.ApiClient
import app.remote.PageLoader
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.MediaEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * The block of a message board page (staff/messageboard, 10 messages from [offset] that match
 * [filter]): the loading state, then the messages, to be appended when [loadMore] is set.
 */
class FetchMessagesBlock(
    private val repository: ApiClient,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val offset: Int,
    private val filter: String,
    private val loadMore: Boolean,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.api
        val result = handler.runSafely { PageLoader(offset, centreId, userId, token, filter, handler).load() }
        // Any result other than ApiPayloadError is passed on as its code and message, and nothing
        // is parsed.
        if (result !is ApiPayloadError) {
            collector.emit(ApiMessageError(result.code, result.message))
            return
        }
        val response = (result.payload as ResponseBody?)?.string()
        // A body that AppUtils rejects ends the flow with code 2 and the invalid_user string.
        if (!AppUtils.isValidResponse(response)) {
            collector.emit(ApiMessageError(2, null, StringResources.invalid_user))
            return
        }
        // The anonymous TypeToken keeps the List element type at runtime, so Gson builds
        // MediaEntity objects. A null parse leaves messages null in the emitted result.
        val entities: List<MediaEntity>? = Gson().fromJson(response, object : TypeToken<List<MediaEntity>>() {}.type)
        val messages = entities?.mapTo(ArrayList<MessageModel>()) { EntityMapper.mapMedia(it) }
        collector.emit(ApiPayloadError(GetMessagesResult(messages, loadMore)))
    }
}
