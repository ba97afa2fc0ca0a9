/*
 * Forwards the four strings in order to getCurriculumDetails after casting target to CentreApi,
 * returning its result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepEighteen(first: String, second: String, third: String, fourth: String) =
    (target as CentreApi).getCurriculumDetails(first, second, third, fourth)
