/*
 * Passes key, name and value to getSunscreenReports on service.target cast as RemoteApi, and
 * returns that call's result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class UpdateEntryJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String) {
    suspend fun execute() = (service.target as RemoteApi).getSunscreenReports(key, name, value)
}
