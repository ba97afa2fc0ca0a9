package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches reflections. */
suspend fun MultiTargetHandler.tripleStringCall(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String) =
    (target as ApiService).getReflections(firstUrlSegment, secondUrlSegment, thirdUrlSegment)
