package app.sync

import android.graphics.Bitmap
import app.media.upload.ApiClient
import app.media.upload.MediaUploader
import messageboard.ActivityComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MediaUploadRepository(
    val api: ApiClient,
    val mediaUploader: MediaUploader
) {

    /**
     * Same fields as the primary constructor, taking the arguments in reverse order.
     */
    constructor(mediaUploader: MediaUploader, api: ApiClient) : this(api, mediaUploader)

    /**
     * flowOn moves the StaffDutyUpdater work onto Dispatchers.IO; the collector keeps its own
     * context.
     */
    fun uploadMedia(
        hasStorage: Boolean,
        currentDate: String?,
        attendance: String?,
        centreId: String?,
        userId: String?,
        alias: String,
        image: Bitmap?
    ): Flow<Any> = ActivityComponent(
        StaffDutyUpdater(
            attendance,
            centreId,
            hasStorage,
            this,
            currentDate,
            userId,
            image,
            alias
        )
    )
        .flowOn(Dispatchers.IO)
}
