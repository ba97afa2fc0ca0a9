package app.sync

import android.graphics.Bitmap
import app.media.upload.ApiClient
import app.media.upload.MediaUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.error.ApiError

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
    ): Flow<ApiError> = flow<Any> {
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
    }.map { it as ApiError }
        .flowOn(Dispatchers.IO)
}
