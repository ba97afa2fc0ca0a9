/*
 * Records an evacuation drill: it uploads a signature bitmap, builds a JSON body with the drill
 * details and the list of people involved, and sends it through runSafely. The caller's collector
 * first receives a DefaultApiError, then one outcome: an ApiPayloadError holding a Boolean, or an
 * ApiMessageError. The bitmap upload must return a non-empty string before any request is sent,
 * because that string becomes the Signature field.
 */
package app.sync

import android.graphics.Bitmap
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.ReadJsonEntry
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class EvacuationUpload(
    private val servicePair: ServicePair, private val bitmap: Bitmap,
    private val imagePath: String, private val centreId: String, private val userId: String,
    private val token: String, private val centre: String, private val approriateRecord: Boolean,
    private val location: String, private val obstacles: String, private val whatWentWell: String,
    private val timeTaken: String, private val debrief: String, private val otherComments: String,
    private val drillType: String, private val userList: ArrayList<UserModel>,
) {
    suspend operator fun invoke(scope: FlowCollector<Any>) {
        scope.emit(DefaultApiError())
        val evacSign = servicePair.context.uploadBitmap(bitmap, imagePath)
        // On an empty upload result the error uses code 2, no message, and upload_fails as the
        // third argument, unlike the server error path, which passes the code and message.
        if (evacSign.isNotEmpty()) {
            val userArr = JsonArray().apply {
                userList.forEach { item ->
                    add(JsonObject().apply {
                        // Staff entries use staffName, while children and visitors use name. Any
                        // other userType is sent with an empty name but keeps its type.
                        val name = when (item.userType) {
                            "staff" -> item.staffName
                            "children" -> item.name
                            "visitor" -> item.name
                            else -> ""
                        }
                        addProperty("name", name)
                        addProperty("usertype", item.userType)
                    })
                }
            }
            // A payload whose result is anything but recorded, including a null payload, is
            // emitted as ApiPayloadError(false) rather than as an error message.
            servicePair.service.api.runSafely {
// ReadJsonEntry is built with the service and the body, then invoked at once. The body nests all
// fields under an evacuation object.
ReadJsonEntry(servicePair.service.api,
                    JsonObject().apply {
                        add("evacuation", JsonObject().apply {
                            addProperty("Token", token)
                            addProperty("UserId", userId)
                            addProperty("Centre", centre)
                            addProperty("CentreId", centreId)
                            addProperty("Location", location)
                            // AppropriateRecords is sent as a JSON boolean, while every other
                            // drill field is a string.
                            addProperty("AppropriateRecords", approriateRecord)
                            addProperty("Obstacles", obstacles)
                            addProperty("WhatWentWell", whatWentWell)
                            addProperty("TimeTaken", timeTaken)
                            addProperty("Debrief", debrief)
                            addProperty("OtherComments", otherComments)
                            addProperty("Signature", evacSign)
                            addProperty("DrillType", drillType)
                            add("EvacuationList", userArr)
                        })
                    })()
}.let { apiError ->
                when (apiError) {
                    is ApiPayloadError -> scope.emit(
                        ApiPayloadError((apiError.payload as BaseEntity?)?.result == "recorded")
                    )
                    else -> scope.emit(ApiMessageError(apiError.code, apiError.message))
                }
            }
        } else scope.emit(ApiMessageError(2, null, StringResources.upload_fails))
    }
}
