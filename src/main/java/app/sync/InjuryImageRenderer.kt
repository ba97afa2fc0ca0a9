/*
 * Runs the injury save step as a flow. A loading state is emitted first. The save then runs inside
 * a coroutine scope, with this collector passed in.
 */
package app.sync

import android.graphics.Bitmap
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import app.error.ApiError
import app.error.DefaultApiError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state, then runs [injurySaveContinuation] with the given images and injury.
 */
internal suspend fun FlowCollector<ApiError>.injuryImageRenderer(
    childPic: Bitmap?,
    childDetails: List<MediaModel>,
    centre: ServiceContext,
    injury: String,
    injuryModel: InjuryModel,
    shortSignaturePad: Bitmap, longSignaturePad: Bitmap,
    isFromNote: Boolean
) {
    emit(DefaultApiError())
    // The scope returns only after every coroutine started inside it has finished.
    coroutineScope {
        injurySaveContinuation(
            childPic,
            this@injuryImageRenderer,
            childDetails, centre, injury, injuryModel, isFromNote, shortSignaturePad, longSignaturePad
        )
    }
}
