/*
 * Passes both strings in order to getWeatherByDate on target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepNineteen(first: String, second: String) =
    (target as CentreApi).getWeatherByDate(first, second)
