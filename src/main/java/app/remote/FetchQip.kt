/*
 * Casts target to RemoteApi and forwards three strings to getQip.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchQip(p1: String, p2: String, p3: String) = (target as RemoteApi).getQip(p1, p2, p3)
