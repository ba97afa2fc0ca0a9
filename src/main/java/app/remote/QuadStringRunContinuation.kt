/*
 * Casts target to CentreApi and forwards four strings, in order, to getMediaDetails.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.quadStringRunContinuation(first: String, second: String, third: String, fourth: String) = (target as CentreApi).getMediaDetails(first, second, third, fourth)
