package data

import android.graphics.Bitmap
import app.store.MultiTypeHolder
import app.sync.SaveRecordWithPhotoJob
import kotlinx.coroutines.flow.FlowCollector

/**
 * Signs a visitor in (SaveRecordWithPhotoJob: the signature and photo uploads, then visitors/log)
 * with [repository] (the API client and the uploader), emitting its states.
 */
class VisitorSignInSubmit(
    private val centreAlias: String,
    private val repository: MultiTypeHolder,
    private val centre: String,
    private val centreId: String,
    private val visitorName: String,
    private val contactDetails: String,
    private val organisation: String,
    private val reason: String,
    private val wwcNumber: String,
    private val signature: Bitmap?,
    private val photoPath: String?,
    private val photoName: String?,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SaveRecordWithPhotoJob(
            centreAlias, repository, centre, centreId, visitorName, contactDetails, organisation,
            reason, wwcNumber, signature, photoPath, photoName
        )(collector)
    }
}
