/*
 * Prefixes the token with "Bearer ", so token "abc" reaches fetchAvailableCentres as "Bearer abc".
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

suspend fun MultiTargetHandler.fetchWithBearerToken(url: String, token: String) =
        (target as ChildcareApi).fetchAvailableCentres( url, "Bearer $token")
