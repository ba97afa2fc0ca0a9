/*
 * Casts target to CentreApi and forwards all four strings, in order, to getCentreIncidentReports.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi

suspend fun MultiTargetHandler.quadStringSyncContinuation(first: String, second: String, third: String, fourth: String) = (target as CentreApi).getCentreIncidentReports(first, second, third, fourth)
