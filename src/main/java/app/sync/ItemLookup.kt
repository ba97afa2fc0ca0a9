/*
 * Emits a DefaultApiError, then runs LoadCasualStaffAction inside coroutineScope, so work it
 * starts there finishes before returning.
 */
package app.sync

import app.error.DefaultApiError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.lookupItem(repository: ApiRepository, searchKey: String, searchValue: String, category: String) {
    emit(DefaultApiError())
    coroutineScope {
        LoadCasualStaffAction(this@lookupItem, repository, searchKey, searchValue, category).invoke(this)
    }
}
