package app.sync

import app.error.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * The request that adds a book to the centre library (library/add): the loading state, then true
 * when the server answers "added", false otherwise, or the error.
 */
class AddLibraryItemRequest(
    private val repository: ParentRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val centreName: String,
    private val title: String,
    private val picture: String,
    private val author: String,
    private val description: String,
    private val isbn: String,
) : suspend (FlowCollector<ApiError>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.addLibraryItem(
            ReportRepository(repository.api), centreId, userId, token, centreName,
            title, picture, author, description, isbn
        )
    }
}
