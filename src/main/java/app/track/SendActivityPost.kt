/*
 * Sends an activity record for a post: the current user's token, id, type, centre id and full
 * name, nested under an "activity" key, go through the preferences API inside runSafely.
 */
package app.track

import app.remote.sendJsonMessage
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.gson.JsonObject

suspend fun SendActivityPost(
   fields: List<UserModel>?,
   postId: String,
   viewModel: TrackViewModel,
) {
   val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
   val results = fields?.find { it.id == userId }

   // Nothing is sent if the user is already in the list or the post id is empty; a null list
   // counts as not listed.
   if (results != null) return
   if (postId.isEmpty()) return

   JsonObject().apply {
      addProperty("Token", AppUtils.getUserToken())
      addProperty("UserId", userId)
      addProperty("PostId", postId)
      addProperty("UserType", AppUtils.getUserType())
      addProperty("CentreId", AppUtils.getCentreId())
      addProperty("Username", AppUtils.getFullName())
   }.let {
      JsonObject().apply { add("activity", it) }
   }.run {
      viewModel.preferences.api.runSafely {
         viewModel.preferences.api.sendJsonMessage(this@run)
      }
   }
}
