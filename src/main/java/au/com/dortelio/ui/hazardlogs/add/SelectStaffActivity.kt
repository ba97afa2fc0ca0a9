package au.com.dortelio.ui.hazardlogs.add

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.torrinia.TorriNiaActivity

/**
 * Picks the staff of a hazard log: opens the staff tagging screen with the current selection
 * ("staffs", staff ids) and answers with the ids picked there under the same key.
 */
class SelectStaffActivity : AppCompatActivity() {

    private val tagStaffLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val staffs = (result.data?.getSerializableExtra("intent_tag_people") as? List<*>)
            ?.mapNotNull { (it as? UserModel)?.id }
        // A cancelled tagging screen, or one that answered without a list, keeps the caller's
        // selection.
        if (result.resultCode == RESULT_OK && staffs != null) {
            setResult(RESULT_OK, Intent().putStringArrayListExtra("staffs", ArrayList(staffs)))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once; after recreation the tagging screen still answers to this launcher.
        if (savedInstanceState == null) {
            val selected = intent.getStringArrayListExtra("staffs").orEmpty().map { UserModel(id = it) }
            tagStaffLauncher.launch(
                Intent(this, TorriNiaActivity::class.java).putExtra("intent_tag_people", ArrayList(selected))
            )
        }
    }
}
