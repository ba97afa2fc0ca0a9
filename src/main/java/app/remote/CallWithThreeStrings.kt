/*
 * Casts target to ChildcareApi and forwards the three strings to getLoyaltyPoints in order.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

suspend fun MultiTargetHandler.callWithThreeStrings(x: String, y: String, pivotYear: String) = (target as ChildcareApi).getLoyaltyPoints(x, y, pivotYear)
