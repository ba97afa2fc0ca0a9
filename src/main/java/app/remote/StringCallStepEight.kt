/*
 * Passes the four strings, in the same order, to getInjuryReports on target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepEight(first: String, second: String, third: String, fourth: String) =
    (target as CentreApi).getInjuryReports(first, second, third, fourth)
