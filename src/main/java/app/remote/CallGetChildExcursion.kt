package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches a child excursion. */
suspend fun MultiTargetHandler.callGetChildExcursion(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String, fourthUrlSegment: String) =
    (target as ApiService).getChildExcursion(firstUrlSegment, secondUrlSegment, thirdUrlSegment, fourthUrlSegment)
