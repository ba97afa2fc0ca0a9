/*
 * Casts target to CentreApi and forwards all four strings, in order, to getChildInjuryReports.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.quadStringUpdateContinuation(first: String, second: String, third: String, fourth: String) = (target as CentreApi).getChildInjuryReports(first, second, third, fourth)
