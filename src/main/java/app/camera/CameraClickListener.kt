/*
 * Routes clicks to CameraActivity.onModeButtonClick; every type value, unknown ones included,
 * reaches that same call with the clicked view.
 */
package app.camera

import android.view.View
import au.com.dortelio.ui.camera.CameraActivity

internal class CameraClickListener(private val type: Int, private val activity: au.com.dortelio.ui.camera.CameraActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.onModeButtonClick(view)
            1 -> activity.onModeButtonClick(view)
            2 -> activity.onModeButtonClick(view)
            else -> activity.onModeButtonClick(view)
        }
    }
}
