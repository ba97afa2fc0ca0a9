/*
 * Casts the handler's target to CenterApi and calls fetchUser with orgId and the token prefixed by
 * "Bearer ".
 */
package app.remote

import au.com.dortelio.entity.UserEntity
import retrofit2.Response
import app.bridge.MultiTargetHandler
import app.error.CenterApi

internal suspend fun MultiTargetHandler.bearerTokenRequest(orgId: String, token: String): Response<UserEntity> {
    return (target as CenterApi).fetchUser(orgId, "Bearer $token")
}
