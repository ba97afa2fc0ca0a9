/*
 * Casts target to RemoteApi and forwards three strings to getDailyDiaries.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchDailyDiaries(p1: String, p2: String, p3: String) = (target as RemoteApi).getDailyDiaries(p1, p2, p3)
