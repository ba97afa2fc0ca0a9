/*
 * Forwards the four strings in order to getChildGoals, returning its result unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepSeven(first: String, second: String, third: String, fourth: String) =
    (target as CentreApi).getChildGoals(first, second, third, fourth)
