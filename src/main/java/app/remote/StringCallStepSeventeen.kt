/*
 * Calls getLibraryCategories with the three strings in order, through target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepSeventeen(first: String, second: String, third: String) =
    (target as CentreApi).getLibraryCategories(first, second, third)
