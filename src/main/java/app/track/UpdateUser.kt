/*
 * Sends the current user's id, full name, centre name and centre id, nested under a "user" key,
 * through jsonResetContinuation inside runSafely.
 */
package app.track

import app.remote.jsonResetContinuation
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.gson.JsonObject

suspend fun UpdateUser(viewModel: TrackViewModel) {
   val userId = AppUtils.getUserId()
   val centreId = AppUtils.getCentreId()
   val centreName = AppUtils.getCentreName()
   val username = AppUtils.getFullName()

   JsonObject().apply {
      addProperty("Id", userId)
      addProperty("Username", username)
      addProperty("Centre", centreName)
      addProperty("CentreId", centreId)
   }.let {
      JsonObject().apply { add("user", it) }
   }.run {
      // This call uses trackRepository's API, not viewModel.preferences as the activity and viewed
      // senders do.
      viewModel.trackRepository.api.runSafely {
         viewModel.trackRepository.api.jsonResetContinuation(this@run)
      }
   }
}
