package app.sync

import app.remote.tripleStringAllContinuation

class LoadRecords(
    private val repository: RosterRepository,
    private val token: String,
    private val userId: String,
    private val userCentreId: String
){
    /**
     * Today's children of every room (children/today/.../all). Emits nothing first; the API result
     * is returned unchanged.
     */
    suspend operator fun invoke() = repository.api.let { it.runSafely { it.tripleStringAllContinuation(token, userId, userCentreId) } }
}
