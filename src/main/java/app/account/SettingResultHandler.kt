/*
 * Acts on activity results for the settings screen. A full permission grant opens the cropper. A
 * successful crop uploads the picture with the user id, type, token and centre alias read from
 * preferences, and each ApiError from the upload goes to SettingSyncProfileJob. A sign-in result
 * is handed to the auth manager when it succeeds; otherwise the previous auth state is restored.
 */
package app.account

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.callback.ActivityFunctionAdapter
import app.error.ApiError
import app.holder.FlowCollector
import app.dortelio.helper.AppHelper
import app.sync.UserPictureUploader
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import flows.BlockFlow

/**
 * Mode 0 receives a permission map, mode 1 a crop result, and any other mode a sign-in activity
 * result.
 */
class SettingResultHandler(
    val owner: SettingFragment,
    val mode: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(obj: Any?) {
        when (mode) {
            0 -> {
                val map = obj as Map<*, *>
                // Only continue when every requested permission was granted
                if (map.isNotEmpty()) {
                    val denied = map.entries.any { !(it.value as Boolean) }
                    if (denied) return
                }
                owner.showCropper()
            }

            1 -> {
                val result = obj as CropImageView.CropResult
                // Only a result without an error is turned into a photo URI. Otherwise nothing is
                // uploaded.
                if (result.error == null) {
                    // A null path also ends the branch without an upload.
                    val photoUri = result.getUriFilePath(owner.requireContext(), false)
                    if (photoUri != null) {
                        val viewModel = owner.settingViewModel
                        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                        val alias = AppHelper.prefs?.getString("pref_centre_alias", "") ?: ""

                        val uploader = UserPictureUploader(
                            viewModel.dataSource,
                            photoUri,
                            "$alias/",
                            userId,
                            userType,
                            token,
                            null
                        )

                        // The upload block runs on the IO dispatcher, while collection runs in the
                        // view model's scope, so it stops when that scope is cleared.
                        val flow = BlockFlow(uploader).flowOn(Dispatchers.IO)
                        FlowCollector(flow) { viewModel.SettingSyncProfileJob(it as ApiError) }.launchIn(viewModel.viewModelScope)
                    }
                }
            }

            else -> {
                val result = obj as ActivityResult
                val intent = result.data
                // -1 is Activity.RESULT_OK. Only an OK result carrying data goes to the auth
                // manager, and only after the loading indicator is shown.
                if (result.resultCode == -1 && intent != null) {
                    owner.showLoading()
                    owner.authManager.handleAuthResponse(
                        intent,
                        ActivityFunctionAdapter(1, owner)
                    )
                } else {
                    // A cancelled result, or one without data, restores the earlier auth state
                    // instead.
                    owner.restoreAuthState()
                }
            }
        }
    }
}
