package app.sync

import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The parent-side requests about casual days and non-attendance, sent with [api].
 */
class CasualDetailUseCase(val api: ApiClient) {

    /**
     * The children of the centre that do not attend on date, with their rooms, as a loading state
     * and then a list of UserModel (or the error).
     */
    fun getNonAttendingChildren(centreId: String, userId: String, token: String, date: String): Flow<Any> = flow {
        NonAttendingChildrenFetcher(this@CasualDetailUseCase, token, centreId, date, userId).fetch(this)
    }.flowOn(Dispatchers.IO)
}
