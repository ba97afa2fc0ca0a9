package au.com.dortelio.ui.hazardlogs.add

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import java.io.File

/**
 * Picks the pictures of a hazard log: opens the camera/gallery screen and answers with the caller's
 * current selection ("medias", file paths) plus the files picked there.
 */
class SelectMediaActivity : AppCompatActivity() {

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val picked = (result.data?.getSerializableExtra("intent_camera_media_selected") as? List<*>)
        if (result.resultCode == RESULT_OK && picked != null) {
            val medias = ArrayList(intent.getStringArrayListExtra("medias").orEmpty())
            // The camera answers with files (picture, video) or media models (gallery, audio).
            picked.mapNotNullTo(medias) {
                when (it) {
                    is File -> it.path
                    is MediaModel -> it.data.ifEmpty { it.mediaUrl }
                    else -> null
                }
            }
            setResult(RESULT_OK, Intent().putStringArrayListExtra("medias", medias))
        } else {
            // No "medias" extra: the caller keeps its list.
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            cameraLauncher.launch(Intent(this, CameraActivity::class.java))
        }
    }
}
