package app.sync

import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.remote.UpdateReflectionContinuation
import app.remote.callAddReflection
import au.com.dortelio.domain.model.OutComeModel
import com.google.gson.JsonObject

/*
 * The pieces the older form of saveReflection (SaveReflection.kt) calls: the reflection's body and
 * its add and update requests.
 */

/**
 * The body of a reflection (see ReflectionJsonBuilder.buildReflectionBody, whose strings are
 * arrayDataV2; title, content, type and comment are its first four) sent by the signed-in staff
 * member userId, with the centre, token and name from the preferences; isAdd is the draft flag.
 */
internal fun ReflectionJsonBuilder.reflectionBody(
    title: String,
    content: String,
    type: String,
    comment: String,
    userId: String,
    id: String,
    isAdd: Boolean,
    mediaUrl: String,
    listNQS: ArrayList<String>,
    listTheorist: List<OutComeModel>,
    vararg arrayDataV2: String
): JsonObject = ReflectionJsonBuilder.buildReflectionBody(
    this, AppUtils.getCentreId(), userId, AppUtils.getUserToken(), AppUtils.getCentreName(),
    AppUtils.getFullName(), id, isAdd, mediaUrl, listNQS, listTheorist, *arrayDataV2
)

/** Updates a reflection (staff/reflection/update). */
internal suspend fun MultiTargetHandler.updateReflection(body: JsonObject): ApiError =
    runSafely { UpdateReflectionContinuation(this, body)() }

/** Adds a reflection (staff/reflection/add). */
internal suspend fun MultiTargetHandler.reflectionCreate(body: JsonObject): ApiError =
    runSafely { callAddReflection(body) }
