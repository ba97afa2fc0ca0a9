package app.sync

class LoadRecords(
    private val repository: RosterRepository,
    private val token: String,
    private val userId: String,
    private val userCentreId: String
){
    /**
     * Emits nothing first; the API result is returned unchanged.
     */
    suspend operator fun invoke() = repository.api.getListLmsTitleAll(token, userId, userCentreId)
}
