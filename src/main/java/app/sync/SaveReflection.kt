/*
 * Creates or updates a reflection, emitting a default state and then either an error or a payload
 * that wraps an AddUpdateReflectionResult. Any attached media is uploaded first, and its URL goes
 * into the request body. A non-null model selects the update call with its id, while a null model
 * selects the create call with an empty id. For an update, the payload also carries a rebuilt
 * ReflectionModel that mixes the edited values with fields kept from the original model.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReflectionModel
import app.action.AddUpdateReflectionResult
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import kotlinx.coroutines.flow.FlowCollector
import au.com.dortelio.R

suspend fun ReflectionJsonBuilder.saveReflection(
    collector: FlowCollector<Any>,
    temp: List<MediaModel>?,
    centreId: String,
    model: ReflectionModel?,
    title: String,
    reflection: String,
    type: String,
    note: String,
    staffId: String,
    isAdd: Boolean,
    listNQS: ArrayList<String>,
    listTheorist: List<OutComeModel>,
    arrayDataV2: Array<String>,
) {
    collector.emit(DefaultApiError())
    var mediaUrl = ""

    // The upload runs only for a non-empty media list; otherwise mediaUrl stays empty and is sent
    // as it is.
    if (!temp.isNullOrEmpty()) {
        val resultUpload = context.uploadMedia(centreId, true, "", temp, "")
        // An empty URL from the upload counts as failure: code 2 is emitted with a string
        // resource, and nothing is saved.
        if (resultUpload.mediaUrl.isEmpty()) {
            collector.emit(ApiMessageError(2, null, R.string.upload_fails))
            return
        }
        mediaUrl = resultUpload.mediaUrl
    }

    val result = if (model != null) {
        val bodyUpdate = reflectionBody(
            title = title,
            content = reflection,
            type = type,
            comment = note,
            userId = staffId,
            id = model.id,
            isAdd = isAdd,
            mediaUrl = mediaUrl,
            listNQS = listNQS,
            listTheorist = listTheorist,
            arrayDataV2 = *arrayDataV2,
        )
        api.updateReflection(bodyUpdate)
    } else {
        val body = reflectionBody(
            title = title,
            content = reflection,
            type = type,
            comment = note,
            userId = staffId,
            id = "",
            isAdd = isAdd,
            mediaUrl = mediaUrl,
            listNQS = listNQS,
            listTheorist = listTheorist,
            arrayDataV2 = *arrayDataV2,
        )
        api.reflectionCreate(body)
    }
    // Success is judged on the expected result string, which differs for add ("reflection_added")
    // and update ("reflection_updated").
    if (result is ApiPayloadError) {
        collector.emit(ApiPayloadError(AddUpdateReflectionResult(
            isSuccess = when {
                model == null -> (result.payload as BaseEntity?)?.result == "reflection_added"
                else -> (result.payload as BaseEntity?)?.result == "reflection_updated"
            },
            reflection = when {
                // Only updates return a rebuilt model. It reads arrayDataV2 positions 0, 2, 1 and
                // 3 in that order, so the array needs at least four entries. It also takes the new
                // listNQS and mediaUrl in place of the model's own; mediaUrl is empty when nothing
                // was uploaded.
                model == null -> null

                else -> ReflectionModel(
                    model.id,
                    arrayDataV2[0],
                    arrayDataV2[2],
                    arrayDataV2[1],
                    arrayDataV2[3],
                    mediaUrl,
                    model.staffId,
                    model.managersFeedback,
                    model.staff,
                    isAdd,
                    model.dateAdded,
                    model.nqs,
                    model.nqsId,
                    model.theorists,
                    model.theoristsId,
                    model.mtopOutcomes,
                    model.mtopOutcomesId,
                    listNQS,
                    model.outcomeIds,
                    model.kindyOutcomes,
                    model.aboriginalWay,
                    model.outcomes,
                )
            },
        )))
    } else {
        // Every non-payload result becomes code 1 with the result's message.
        collector.emit(ApiMessageError(1, result.message, null))
    }
}
