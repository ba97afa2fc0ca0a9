/*
 * Casts target to RemoteApi and forwards four strings to getMessageBoardMessage.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

suspend fun MultiTargetHandler.fetchMessageBoardMessage(p1: String, p2: String, p3: String, p4: String) = (target as RemoteApi).getMessageBoardMessage(p1, p2, p3, p4)
