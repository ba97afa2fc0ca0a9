/*
 * Passes four strings, in order, to getCurriculum on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun quadStringQueryCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String,
    fourth: String
) = (holder.target as RemoteApi).getCurriculum(first, second, third, fourth)
