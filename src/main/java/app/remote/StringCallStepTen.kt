/*
 * Passes the three strings in order to getUploadTags on target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.StringCallStepTen(first: String, second: String, third: String) =
    (target as CentreApi).getUploadTags(first, second, third)
