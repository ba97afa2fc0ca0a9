/*
 * Calls getPrivateNotes with the four strings in order; the cast throws for a target that is not a
 * CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepNine(first: String, second: String, third: String, fourth: String) =
    (target as CentreApi).getPrivateNotes(first, second, third, fourth)
