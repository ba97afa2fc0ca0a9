/*
 * Casts target to CentreApi and forwards all four strings, in order, to getChildDocuments.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.quadStringCallContinuation(first: String, second: String, third: String, fourth: String) = (target as CentreApi).getChildDocuments(first, second, third, fourth)
