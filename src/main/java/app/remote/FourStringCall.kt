/*
 * Passes four strings, in order, to getSleepReports on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun fourStringCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String,
    fourth: String
) = (holder.target as RemoteApi).getSleepReports(first, second, third, fourth)
