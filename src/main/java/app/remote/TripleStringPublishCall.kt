/*
 * Passes three strings, in order, to getSmsGroup; the cast throws unless the target is a
 * RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun tripleStringPublishCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String
) = (holder.target as RemoteApi).getSmsGroup(first, second, third)
