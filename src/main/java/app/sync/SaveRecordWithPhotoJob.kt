/*
 * Emits a DefaultApiError, then runs VisitorSignInCoroutine with the visitor's details, the
 * optional photo fields and the same collector.
 */
package app.sync

import android.graphics.Bitmap
import app.error.ApiError
import app.error.DefaultApiError
import app.store.MultiTypeHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SaveRecordWithPhotoJob(
    private val centreId: String,
    private val repository: MultiTypeHolder,
    private val parentId: String,
    private val childId: String,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val address: String,
    private val notes: String,
    private val photo: Bitmap?,
    private val photoPath: String?,
    private val photoName: String?,
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        flow.emit(DefaultApiError())
        // coroutineScope keeps invoke from returning until every coroutine started inside
        // VisitorSignInCoroutine has finished, and rethrows any failure from them.
        coroutineScope {
            VisitorSignInCoroutine(
                centreId, flow, repository, parentId, childId,
                name, email, phone, address, notes, photo, photoPath, photoName
            )(this)
        }
    }
}
