/*
 * Casts target to CentreApi and forwards three strings, in order, to getUnreadMessages.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.tripleStringRemoveContinuation(first: String, second: String, third: String) = (target as CentreApi).getUnreadMessages(first, second, third)
