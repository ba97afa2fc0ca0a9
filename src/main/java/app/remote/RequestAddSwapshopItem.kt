/*
 * Casts target to RemoteApi and passes the JSON body to addSwapshopItem.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestAddSwapshopItem(body: JsonObject) = (target as RemoteApi).addSwapshopItem(body)
