/*
 * Passes four strings, in order, to getChildMedications on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun quadStringSaveCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String,
    fourth: String
) = (holder.target as RemoteApi).getChildMedications(first, second, third, fourth)
