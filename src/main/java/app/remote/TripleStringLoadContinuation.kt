/*
 * Casts target to CentreApi and forwards three strings, in order, to getChildExcursions.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.tripleStringLoadContinuation(first: String, second: String, third: String) = (target as CentreApi).getChildExcursions(first, second, third)
