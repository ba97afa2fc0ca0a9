package app.sync

import android.graphics.Bitmap
import app.error.ApiResource
import app.flows.SuspendFlow
import app.media.upload.MediaUploader
import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AttendanceSubmitter(val api: ApiClient, val preferences: MediaUploader) {
    fun submitAttendance(
        centreId: String?, userId: String?, token: String?, childId: String, bitmap: Bitmap?,
        attendanceDate: String, parentId: String, alias: String, id: String,
    ): Flow<ApiResource> = SuspendFlow(
        AttendanceSubmitBlock(
            this, bitmap, alias, centreId, userId, token, childId, attendanceDate, parentId, id, null
        )
    ).flowOn(Dispatchers.IO)
}
