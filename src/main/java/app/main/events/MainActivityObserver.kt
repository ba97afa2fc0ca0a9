/*
 * Reacts to successful view-model results on the main screen. Every result first goes to the base
 * observer's onSuccess. The constructor type then picks one of two paths: showing a toast or
 * opening the upload screen, or launching a coroutine that pushes the notifications into the
 * activity.
 */
package app.main.events

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui.BaseViewModelObserver
import app.dortelio.helper.AppHelper
import fragment.GetNotificationsResult as NotificationsResult
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.upload.UploadActivity
import kotlinx.coroutines.launch
import app.di.StringResources

/**
 * Observer for the main screen: type 0 handles the post limit check,
 * any other type forwards loaded notifications.
 */
class MainActivityObserver(
    private val activity: MainActivity,
    private val type: Int
) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // A null result counts as under the limit, since only true shows the toast and
                // anything else opens UploadActivity.
                val isOverLimit = data as Boolean?
                super.onSuccess(isOverLimit)
                if (isOverLimit == true) {
                    AppHelper.showToast(activity, activity.getString(StringResources.post_over_limit))
                } else {
                    activity.startActivity(Intent(activity, UploadActivity::class.java))
                }
            }
            else -> {
                // A null result is still passed on, and syncMainItems then emits null.
                val result = data as NotificationsResult?
                super.onSuccess(result)
                // syncMainItems is a suspend function, so it runs in a coroutine tied to the
                // activity's lifecycle.
                activity.lifecycleScope.launch {
                    activity.syncMainItems(result)
                }
            }
        }
    }
}
