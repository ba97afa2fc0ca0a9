/*
 * Casts target to RemoteApi and forwards three strings to getCustomTags.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchByThreeStrings(p1: String, p2: String, p3: String) = (target as RemoteApi).getCustomTags(p1, p2, p3)
