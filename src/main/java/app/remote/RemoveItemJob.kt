/*
 * Passes key, name and value to getParentDetails on service.target cast as RemoteApi. Target is
 * read and cast again on each execute call.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class RemoveItemJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String) {
    suspend fun execute() = (service.target as RemoteApi).getParentDetails(key, name, value)
}
