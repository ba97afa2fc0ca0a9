package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun tripleStringRequestC(service: MultiTargetHandler, value1: String, value2: String, value3: String): ApiResponse {
        // Throws ClassCastException when target is not a RemoteApi instance.
        val api = service.target as RemoteApi
        return api.getUsefulWebsites(value1, value2, value3)
    }
