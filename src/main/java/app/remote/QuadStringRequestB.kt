package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun quadStringRequestB(service: MultiTargetHandler, value1: String, value2: String, value3: String, value4: String): ApiResponse {
        // Throws ClassCastException when target is not a RemoteApi instance.
        val api = service.target as RemoteApi
        return api.getParentDetailsByChild(value1, value2, value3, value4)
    }
