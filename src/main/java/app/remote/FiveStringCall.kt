/*
 * Passes five strings, in order, to getEvents on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun fiveStringCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
) = (holder.target as RemoteApi).getEvents(first, second, third, fourth, fifth)
