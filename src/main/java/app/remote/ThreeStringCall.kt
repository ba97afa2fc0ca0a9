/*
 * Passes three strings, in order, to getBookingRoomsForParent on the holder's RemoteApi-cast
 * target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun threeStringCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String
) = (holder.target as RemoteApi).getBookingRoomsForParent(first, second, third)
