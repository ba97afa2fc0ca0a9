package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonRequestA(service: MultiTargetHandler, value1: JsonObject): ApiResponse {
        // Throws ClassCastException when target is not a RemoteApi instance.
        val api = service.target as RemoteApi
        return api.addStaffMeeting(value1)
    }
