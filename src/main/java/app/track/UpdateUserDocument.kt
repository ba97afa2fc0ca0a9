/*
 * Sends a document id with the current user's id, token, centre id, first name, surname and user
 * type, nested under a "user" key, through the preferences API's uploadJsonDocument inside
 * runSafely.
 */
package app.track

import app.remote.uploadJsonDocument
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.gson.JsonObject

suspend fun UpdateUserDocument(
   viewModel: TrackViewModel,
   documentId: String,
) {
   // The caller supplies only the document id; every other field is read from AppUtils each time
   // this runs.
   val centreId = AppUtils.getCentreId()
   val userId = AppUtils.getUserId()
   val token = AppUtils.getUserToken()
   val usertype = AppUtils.getUserType()
   val firstName = AppUtils.getFirstName()
   val lastName = AppUtils.getSurname()

   JsonObject().apply {
      addProperty("Id", userId)
      addProperty("Token", token)
      addProperty("CentreId", centreId)
      addProperty("DocumentId", documentId)
      addProperty("Firstname", firstName)
      addProperty("Surname", lastName)
      addProperty("UserType", usertype)
   }.let {
      JsonObject().apply { add("user", it) }
   }.run {
      viewModel.preferences.api.runSafely {
         viewModel.preferences.api.uploadJsonDocument(this@run)
      }
   }
}
