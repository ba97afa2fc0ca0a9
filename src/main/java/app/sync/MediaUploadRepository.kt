package app.sync

import android.graphics.Bitmap
import app.media.upload.ApiClient
import app.media.upload.MediaUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
     * Signs the user in as the centre's responsible person with a signature image (uploaded under
     * alias). flowOn moves the StaffDutyUpdater work onto Dispatchers.IO; the collector keeps its
     * own context.
     */
    fun submitSignature(
        hasStorage: Boolean,
        currentDate: String?,
        userId: String?,
        token: String?,
        centreId: String?,
        alias: String,
        image: Bitmap?
    ): Flow<Any> = flow<Any> {
        StaffDutyUpdater(
            userId,
            token,
            hasStorage,
            this@MediaUploadRepository,
            currentDate,
            centreId,
            image,
            alias
        )(this)
    }
        .flowOn(Dispatchers.IO)
}
