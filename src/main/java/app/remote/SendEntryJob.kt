/*
 * Passes key, name, value and category to getForm on service.target cast as RemoteApi, and returns
 * the suspend call's result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class SendEntryJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String, private val category: String) {
    suspend fun execute() = (service.target as RemoteApi).getForm(key, name, value, category)
}
