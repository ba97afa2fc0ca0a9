package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Fetches attendances by date. */
suspend fun MultiTargetHandler.sixStringCall(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String, fourthUrlSegment: String, fifthUrlSegment: String, sixthUrlSegment: String) =
    (target as ApiService).getAttendancesByDate(firstUrlSegment, secondUrlSegment, thirdUrlSegment, fourthUrlSegment, fifthUrlSegment, sixthUrlSegment)
