/*
 * Casts target to RemoteApi and passes the JSON body to signInResponsiblePerson.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestSignInResponsiblePerson(body: JsonObject) = (target as RemoteApi).signInResponsiblePerson(body)
