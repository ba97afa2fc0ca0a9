package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches data for the given URL segments. */
suspend fun MultiTargetHandler.callGetData(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String, fourthUrlSegment: String) =
    (target as ApiService).getData(firstUrlSegment, secondUrlSegment, thirdUrlSegment, fourthUrlSegment)
