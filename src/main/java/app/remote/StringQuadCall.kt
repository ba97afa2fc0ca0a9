package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches reflection discussion comments for a reflection. */
suspend fun MultiTargetHandler.stringQuadCall(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String, fourthUrlSegment: String) =
    (target as ApiService).getReflectionDiscussions(firstUrlSegment, secondUrlSegment, thirdUrlSegment, fourthUrlSegment)
