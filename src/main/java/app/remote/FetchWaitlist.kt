/*
 * Casts target to RemoteApi and forwards three strings to getWaitlist.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchWaitlist(p1: String, p2: String, p3: String) = (target as RemoteApi).getWaitlist(p1, p2, p3)
