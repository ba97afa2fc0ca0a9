/*
 * Casts target to RemoteApi and calls getMedications with four strings, pageIndex and a fixed 20.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchPagedByFourStrings(p1: String, p2: String, p3: String, p4: String, pageIndex: Int) = (target as RemoteApi).getMedications(p1, p2, p3, p4, pageIndex, 20)
