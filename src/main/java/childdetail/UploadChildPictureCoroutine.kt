/*
 * Uploads a cropped child picture, then saves its URL. It first emits an enabled RequestOptions on
 * mutableAttendance, reads ids and the token from prefs, and loads and uploads the bitmap off the
 * main thread. Finally it sends a JSON change through the attendance API and emits the result. An
 * empty upload URL emits upload_fails and stops before any request.
 */
package childdetail

import app.error.ApiError
import app.model.RequestOptions
import app.remote.JsonChangeApplier
import app.media.upload.bitmapUpload
import app.di.StringResources
import app.navigation.ImageJsonHelper
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadChildPictureCoroutine(
    viewModel: ChildDetailViewModel,
    pictureName: String,
    childId: String,
) {
    viewModel.mutableAttendance.emit(
        RequestOptions(
            enabled = true
        )
    )
    val prefs = AppHelper.prefs
    // Missing prefs or keys become empty strings, so with no alias the folder is just "/".
    val catId = prefs?.getString("pref_centre_id", "") ?: ""
    val userId = prefs?.getString("pref_user_id", "") ?: ""
    val token = prefs?.getString("pref_user_tkn", "") ?: ""
    val pictureFolder = (prefs?.getString("pref_centre_alias", "") ?: "") + "/"
    // The cropped picture (pictureName is its URI) goes to <alias>/children/<child id>.jpg, where
    // the avatars are read from.
    val pictureUrl = withContext(Dispatchers.IO) {
        // submit().get() blocks until the image is loaded, which is why this runs on the IO
        // dispatcher.
        val bitmap = viewModel.preferences.requestManager.asBitmap().load(pictureName).submit().get()
        bitmapUpload(bitmap, viewModel.preferences, pictureFolder + "children", "", "$childId.jpg")
    }
    if (pictureUrl.isEmpty()) {
        viewModel.mutableAttendance.emit(
            RequestOptions(
                count = StringResources.upload_fails
            )
        )
        return
    }
    val itemObj = JsonObject()
    itemObj.addProperty("Id", childId)
    itemObj.addProperty("Token", token)
    itemObj.addProperty("UserId", userId)
    val requestObj = ImageJsonHelper.withProperties(
        itemObj,
        "Picture",
        pictureUrl,
        "CentreId",
        catId
    )
    requestObj.add("child", itemObj)
    val response = viewModel.attendanceRepository.api.runSafely {
        JsonChangeApplier(viewModel.attendanceRepository.api, requestObj).apply()
    }
    // The cast assumes runSafely always returns an ApiError, whether the call succeeded or failed.
    viewModel.emitResult(
        viewModel.mutableAttendance,
        response as ApiError,
    )
}
