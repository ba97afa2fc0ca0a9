package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Pass the raw token, since a token already prefixed becomes "Bearer Bearer ...".
 */
internal suspend fun MultiTargetHandler.bearerTokenRequest(orgId: String, token: String): Any? {
    return (target as CenterApi).fetchUser(orgId, "Bearer $token")
}
