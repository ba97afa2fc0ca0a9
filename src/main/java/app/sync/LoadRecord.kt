package app.sync

import app.remote.ChildPermissionsContinuation
import kotlinx.coroutines.CoroutineScope

class LoadRecord(
    private val repository: CasualDetailUseCase,
    private val token: String,
    private val centreId: String,
    private val enddpoints: String
) : suspend (CoroutineScope) -> Any? {

    /**
     * The parent's children with their permissions (parents/getlistchild), the record a form being
     * edited offers; returns safeApiCall's result unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = repository.api.api
        return api.runSafely {
            ChildPermissionsContinuation(api, token, centreId, enddpoints)()
        }
    }

}
