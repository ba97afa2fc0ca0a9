/*
 * Exposes attendance submission as a cold flow that runs on the IO dispatcher. Collecting it hands
 * the submitter, the signature bitmap and the ids to AttendanceSignatureUpload, which emits into
 * the same collector.
 */
package app.sync

import android.graphics.Bitmap
import app.error.ApiResource
import app.media.upload.MediaUploader
import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AttendanceSubmitter(val api: ApiClient, val preferences: MediaUploader) {
    /**
     * The bitmap must be non-null, or collection throws at the !! cast. Null token, user and
     * centre ids are sent as empty strings.
     */
    fun submitAttendance(
        centreId: String?, userId: String?, token: String?, childId: String, bitmap: Bitmap?,
        attendanceDate: String, parentId: String, alias: String, id: String,
    ): Flow<ApiResource> = flow<ApiResource> {
        // The signature is uploaded under alias, then the attendance updated with it.
        AttendanceSignatureUpload(
            this@AttendanceSubmitter, bitmap!!, alias, token.orEmpty(), userId.orEmpty(), centreId.orEmpty(),
            childId, attendanceDate, parentId, id
        )(this)
    }.flowOn(Dispatchers.IO)
}
