/*
 * Casts target to RemoteApi and forwards three strings to getDalveLix.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchByStringTriple(p1: String, p2: String, p3: String) = (target as RemoteApi).getDalveLix(p1, p2, p3)
