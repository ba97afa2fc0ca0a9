/*
 * Casts target to RemoteApi and forwards three strings to getStaffDocuments.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchStaffDocuments(p1: String, p2: String, p3: String) = (target as RemoteApi).getStaffDocuments(p1, p2, p3)
