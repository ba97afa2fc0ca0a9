/*
 * Casts target to CentreApi and forwards both strings, in order, to getPostLikes.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.pairStringFetchContinuation(first: String, second: String) = (target as CentreApi).getPostLikes(first, second)
