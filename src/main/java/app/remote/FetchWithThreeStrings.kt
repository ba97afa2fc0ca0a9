/*
 * Forwards both strings and timetable to getStaffLocations through a ChildcareApi cast of target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

suspend fun MultiTargetHandler.fetchWithThreeStrings(x: String, y: String, timetable: String) = (target as ChildcareApi).getStaffLocations(x, y, timetable)
