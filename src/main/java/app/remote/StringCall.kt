/*
 * Passes one string to getCentreInfo on the holder's RemoteApi-cast target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun stringCall(
    holder: MultiTargetHandler,
    first: String
) = (holder.target as RemoteApi).getCentreInfo(first)
