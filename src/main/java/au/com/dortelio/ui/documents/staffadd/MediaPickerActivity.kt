package au.com.dortelio.ui.documents.staffadd

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import au.com.dortelio.ui.camera.CameraActivity

/**
 * Picks the file of a staff document: opens the camera/gallery screen (videos too when
 * "is_show_video" is set) and hands its answer back unchanged.
 */
class MediaPickerActivity : AppCompatActivity() {

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setResult(result.resultCode, result.data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            cameraLauncher.launch(Intent(this, CameraActivity::class.java).apply {
                putExtra("intent_camera_show_video", intent.getBooleanExtra("is_show_video", false))
            })
        }
    }
}
