package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches event PDF files. */
suspend fun MultiTargetHandler.callGetEventPdfs(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String) =
    (target as ApiService).getEventPdfs(firstUrlSegment, secondUrlSegment, thirdUrlSegment)
