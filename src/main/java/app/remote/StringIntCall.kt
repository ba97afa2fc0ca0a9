/*
 * Calls getSwapshopItems with three strings, a fixed 20, then limit, on the RemoteApi-cast target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun stringIntCall(
    holder: MultiTargetHandler,
    first: String,
    second: String,
    third: String,
    limit: Int
) = (holder.target as RemoteApi).getSwapshopItems(first, second, third, 20, limit)
