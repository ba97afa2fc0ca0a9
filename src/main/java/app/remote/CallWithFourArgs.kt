/*
 * Forwards four string arguments to getRelatedMediaPosts after casting target to ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

suspend fun MultiTargetHandler.callWithFourArgs(x: String, y: String, offset: String, pageSize: String) =
        (target as ChildcareApi).getRelatedMediaPosts(x, y, offset, pageSize)
