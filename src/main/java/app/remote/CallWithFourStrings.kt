/*
 * Casts target to ChildcareApi and passes all four strings to getChildBookingRooms unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

suspend fun MultiTargetHandler.callWithFourStrings(x: String, y: String, status: String, startDate: String) = (target as ChildcareApi).getChildBookingRooms(x, y, status, startDate)
