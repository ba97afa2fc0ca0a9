package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches nappy reports, passing "-" as the last segment. */
suspend fun MultiTargetHandler.tripleStringDashCall(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String) =
    (target as ApiService).getNappyReports(firstUrlSegment, secondUrlSegment, thirdUrlSegment, "-")
