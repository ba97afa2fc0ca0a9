/*
 * Casts target to CentreApi and calls getTodayChildren with three strings plus a fixed "all".
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.tripleStringAllContinuation(first: String, second: String, third: String) = (target as CentreApi).getTodayChildren(first, second, third, "all")
