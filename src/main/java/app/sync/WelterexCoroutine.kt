/*
 * Submits a re-enrolment form for one child and streams DefaultApiError, then either
 * ApiPayloadError with a Boolean or ApiMessageError with code 1. submitWelterex copies its answers
 * into an array and calls welterex, which puts the 23 entries under fixed JSON keys by position.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.remote.WriteJsonEntry
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * list needs at least 23 entries, indices 0 to 22, or an index access throws. The caller's userId
 * arrives here as user, and parentName arrives as userId, which is sent as Parent.
 */
private suspend fun welterex(
    flow: SendChannel<Any>,
    welterexRecord: WelterexRepository,
    centreId: String,
    centreName: String,
    user: String,
    token: String,
    userId: String,
    list: Array<String>,
) {
    flow.send(DefaultApiError())
    val json = JsonObject()
    json.addProperty("CentreId", centreId)
    json.addProperty("Centre", centreName)
    json.addProperty("UserId", user)
    json.addProperty("Token", token)
    json.addProperty("Parent", userId)
    json.addProperty("ChildId", list[0])
    json.addProperty("ChildFirstname", list[1])
    json.addProperty("ChildSurname", list[2])
    json.addProperty("ChildDob", list[3])
    json.addProperty("AdditionalInformation", list[4])
    // An empty school year leaves out the SchoolYear key instead of sending an empty string;
    // LastDay below follows the same rule.
    if (list[5].length > 0) {
        json.addProperty("SchoolYear", list[5])
    }
    json.addProperty("CareRequired", list[6])
    json.addProperty("Monday", list[7])
    json.addProperty("Tuesday", list[8])
    json.addProperty("Wednesday", list[9])
    json.addProperty("Thursday", list[10])
    json.addProperty("Friday", list[11])
    if (list[12].length > 0) {
        json.addProperty("LastDay", list[12])
    }
    json.addProperty("Question1", list[13])
    json.addProperty("Answer1", list[14])
    json.addProperty("Question2", list[15])
    json.addProperty("Answer2", list[16])
    json.addProperty("Question3", list[17])
    json.addProperty("Answer3", list[18])
    json.addProperty("Question4", list[19])
    json.addProperty("Answer4", list[20])
    json.addProperty("Question5", list[21])
    // The last answer, list[22], goes into the body through addAndWrap with the tag "welterex"
    // instead of through addProperty.
    val body = ImageJsonHelper.addAndWrap(json, "Answer5", list[22], "welterex", json)
    val api = welterexRecord.api.api
    val result = api.runSafely { WriteJsonEntry(api, body)() }
    if (result is ApiPayloadError) {
        // True only for the result "added"; a null payload or any other result sends false.
        flow.send(ApiPayloadError((result.payload as BaseEntity?)?.result == "added"))
    } else {
        flow.send(ApiMessageError(1, result.message, null))
    }
}

/**
 * The re-enrolment form (centres/welterex/add/v2) as a flow: the loading state, then true when the
 * server answers "added", or the error. answers are the form's 23 values in welterex's order.
 */
fun ParentRepository.submitWelterex(
    userId: String,
    centreName: String,
    centreId: String,
    token: String,
    parentName: String,
    vararg answers: String
): Flow<Any> = channelFlow {
    // A new WelterexRepository is built from this repository's api each time the flow block runs.
    welterex(this, WelterexRepository(api), centreId, centreName, userId, token, parentName, arrayOf(*answers))
}
