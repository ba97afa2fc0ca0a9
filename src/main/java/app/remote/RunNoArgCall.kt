/*
 * Calls getYoutubeFeed with no arguments after casting target to ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

suspend fun MultiTargetHandler.runNoArgCall() = (target as ChildcareApi).getYoutubeFeed()
