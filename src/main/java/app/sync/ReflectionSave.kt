package app.sync

import app.action.AddUpdateReflectionResult
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.UpdateReflectionContinuation
import app.remote.callAddReflection
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Saves a reflection: uploads its media, then adds it (model null) or updates model. strings are
 * title, reflection type, reflection, notes, learning outcomes, NQS, theorists, MTOP and kindy
 * outcomes (see buildReflectionBody). Emits the loading state, then an AddUpdateReflectionResult
 * (with the updated reflection for an update) or the error.
 */
fun ReflectionJsonBuilder.saveReflection(
    model: ReflectionModel?,
    centreId: String,
    staffId: String,
    token: String,
    centre: String,
    staffName: String,
    centreAlias: String,
    draft: Boolean,
    teamMembers: ArrayList<String>?,
    outcomes: List<OutComeModel>,
    media: List<MediaModel>?,
    vararg strings: String
): Flow<Any?> = flow {
    emit(DefaultApiError())
    var mediaUrl = ""
    // Nothing is sent when the media fail to upload.
    if (!media.isNullOrEmpty()) {
        val upload = context.uploadMedia(centreId, true, "$centreAlias/", media, "")
        if (upload.mediaUrl.isNullOrEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return@flow
        }
        mediaUrl = upload.mediaUrl
    }
    val body = ReflectionJsonBuilder.buildReflectionBody(
        this@saveReflection, centreId, staffId, token, centre, staffName, model?.id, draft, mediaUrl,
        teamMembers, outcomes, *strings
    )
    val result = binding.runSafely {
        if (model != null) UpdateReflectionContinuation(binding, body)() else binding.callAddReflection(body)
    }
    if (result is ApiPayloadError) {
        // Adding and updating answer with their own result words.
        val word = (result.payload as BaseEntity?)?.result
        emit(
            ApiPayloadError(
                AddUpdateReflectionResult(
                    isSuccess = word == (if (model == null) "reflection_added" else "reflection_updated"),
                    reflection = model?.copy(
                        title = strings[0],
                        reflectionType = strings[1],
                        reflection = strings[2],
                        notes = strings[3],
                        mediaUrls = mediaUrl,
                        draft = draft
                    )
                )
            )
        )
    } else {
        emit(ApiMessageError(1, result.message, null))
    }
}
