package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

/** Returns untagged users. */
suspend fun MultiTargetHandler.callGetUntaggedUsers(firstUrlSegment: String, secondUrlSegment: String, thirdUrlSegment: String) =
    (target as ApiService).getUntaggedUsers(firstUrlSegment, secondUrlSegment, thirdUrlSegment)
