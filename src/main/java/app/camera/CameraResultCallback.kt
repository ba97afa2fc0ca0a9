/*
 * Handles two kinds of result for CameraActivity: type 0 receives an activity result carrying a
 * media list, and every other type receives a permission map. A list whose first item is not a
 * video is merged into selectedMedia and returned; any other list passes the original data
 * through, and both paths finish the activity. A denied permission finishes the activity, while a
 * full grant sets up the camera pages.
 */
package app.camera

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import au.com.dortelio.domain.model.MediaModel
import androidx.core.content.IntentCompat
import java.io.Serializable

internal class CameraResultCallback(private val type: Int, private val activity: au.com.dortelio.ui.camera.CameraActivity) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (type) {
            0 -> {
                result as ActivityResult
                // Results other than RESULT_OK are ignored and the activity stays open.
                if (result.resultCode == Activity.RESULT_OK) {
                    var list: ArrayList<MediaModel>? = null
                    val resultData = result.data
                    if (resultData != null) list = if (Build.VERSION.SDK_INT >= 33) {
                        IntentCompat.getSerializableExtra(resultData, "intent_injury_media", ArrayList::class.java) as ArrayList<MediaModel>?
                    } else {
                        resultData.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
                    }
                    if (list != null && list.isNotEmpty() && !list[0].isVideo) {
                        // Starts a new list when none exists or it holds exactly one video; e.g.
                        // [video] plus [A, B] gives [A, B], while [X] plus [A] gives [X, A].
                        if (activity.selectedMedia == null || activity.selectedMedia!!.size == 1 && activity.selectedMedia!![0].isVideo) {
                            activity.selectedMedia = ArrayList()
                        }
                        activity.selectedMedia!!.addAll(list)
                        val intent = Intent()
                        intent.putExtra("intent_injury_media", activity.selectedMedia as Serializable)
                        activity.setResult(Activity.RESULT_OK, intent)
                    } else activity.setResult(Activity.RESULT_OK, resultData)
                    activity.finish()
                }
            }

            else -> {
                result as Map<String, Boolean>
                // Any false entry finishes the activity at once; an empty map counts as fully
                // granted.
                for (i in result.entries) {
                    if (!i.value) {
                        activity.finish()
                        return
                    }
                }
                // Once everything is granted, the camera's pages are set up 200 ms later on the main
                // thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    { activity.setupFragments(attachCameraFragment = true) }, 200L
                )
            }
        }
    }
}
