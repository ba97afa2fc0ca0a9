/*
 * Marks an item as viewed by sending its id with the current user's id, token, centre id and full
 * name, plus Viewed set to "yes", nested under an "incident" key, through the preferences API
 * inside runSafely.
 */
package app.track

import app.remote.sendJsonMessage
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.gson.JsonObject

suspend fun SendViewedTrack(viewModel: TrackViewModel, viewedId: String) {
   val centreId = AppUtils.getCentreId()
   val userId = AppUtils.getUserId()
   val token = AppUtils.getUserToken()
   val parentName = AppUtils.getFullName()

   JsonObject().apply {
      addProperty("Id", viewedId)
      addProperty("UserId", userId)
      addProperty("Token", token)
      addProperty("CentreId", centreId)
      addProperty("ParentName", parentName)
      addProperty("Viewed", "yes")
   }.let {
      JsonObject().apply { add("incident", it) }
   }.run {
      viewModel.preferences.api.runSafely {
         viewModel.preferences.api.sendJsonMessage(this@run)
      }
   }
}
