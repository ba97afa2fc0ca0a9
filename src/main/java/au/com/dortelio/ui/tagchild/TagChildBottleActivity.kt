package au.com.dortelio.ui.tagchild

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import au.com.dortelio.ui.privitix.PriviTixActivity

/**
 * Tags the child of a bottle receipt: opens the child tagging screen and hands its answer (the
 * tagged children under "intent_tag_people") back to the bottle receipt screen.
 */
class TagChildBottleActivity : AppCompatActivity() {

    private val tagChildLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setResult(result.resultCode, result.data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            tagChildLauncher.launch(Intent(this, PriviTixActivity::class.java))
        }
    }
}
