/*
 * Passes three strings, in order, to getBookedCasualDays on the holder's RemoteApi-cast target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun tripleStringLookupCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String
) = (holder.target as RemoteApi).getBookedCasualDays(first, second, third)
