package app.sync

import kotlinx.coroutines.CoroutineScope

class LoadRecord(
    private val repository: CasualDetailUseCase,
    private val token: String,
    private val centreId: String,
    private val enddpoints: String
) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns safeApiCall's result unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = repository.api.api
        return api.runSafely {
            api.getRecordOnEdit(token, centreId, enddpoints)
        }
    }

}
