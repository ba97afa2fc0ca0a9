/*
 * Builds a bottle JSON request from the stored centre, user and token preferences plus the given
 * ids, then syncs it through bottleRef's api inside runSafely.
 */
package app.lanreza

import app.navigation.ImageJsonHelper
import app.dortelio.helper.AppHelper
import app.remote.JsonRecordSyncer
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import com.google.gson.JsonObject

suspend fun LanreZaViewModel.submitBottle(
    childId: String,
    nappyId: String,
) {
    // A missing preference, or a null prefs, gives an empty string rather than null.
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

    val data = bottleRef
    val jsonObject = JsonObject()
    jsonObject.addProperty("FedById", userId)
    jsonObject.addProperty("Token", token)
    jsonObject.addProperty("Id", nappyId)
    jsonObject.addProperty("CentreId", centreId)
    val body = ImageJsonHelper.addChild(jsonObject, "ChildId", childId, "bottle", jsonObject)
    val api = data.api
    api.runSafely { JsonRecordSyncer(api, body).sync() }
}
