/*
 * Reads the result of the media editor (id 0) or the tagging screen (any other id) and writes it
 * to the activity's medias or staffs. It then shows the new count in the matching counter text of
 * the binding.
 */
package messageboard

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import app.adapter.IntentExtras
import app.binding2.SearchFilterBinding as AddMessageBinding
import java.io.Serializable
import java.util.ArrayList
import au.com.dortelio.domain.model.MediaModel as AddMedia
import au.com.dortelio.domain.model.UserModel as PeopleItem

/**
 * Receives the selected media (id 0) or the tagged staff (any other id) and updates the counters on screen.
 */
class AddMessageResultHandler(private val activity: AddMessageActivity, private val id: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            0 -> {
                // -1 is Activity.RESULT_OK; any other result code leaves the lists and counters
                // unchanged.
                if (result.resultCode == -1) {
                    val data = result.data
                    val serializable: Serializable? = if (data != null) {
                        // On API 33 and up the extra is read through the helper, and older
                        // versions use the deprecated getSerializableExtra.
                        if (Build.VERSION.SDK_INT >= 33) {
                            IntentExtras.getInjuryMediaObject(data)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("intent_injury_media")
                        }
                    } else {
                        null
                    }
                    @Suppress("UNCHECKED_CAST")
                    val medias = serializable as MutableList<AddMedia>? ?: ArrayList()
                    activity.medias = medias
                    val searchFilterBinding = activity.getBinding() as AddMessageBinding
                    val firstText = searchFilterBinding.firstText
                    firstText.text = activity.medias.size.toString()
                }
            }
            else -> {
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                            IntentExtras.getPriviTix(data)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("intent_tag_people") as? ArrayList<*>
                        }
                        @Suppress("UNCHECKED_CAST")
                        val staffs = serializable as ArrayList<PeopleItem>?
                        if (staffs != null && staffs.isNotEmpty()) {
                            activity.staffs = staffs
                        }
                    }
                    // The counter is refreshed even when data is null, and then it shows the
                    // unchanged staff count.
                    val searchFilterBinding = activity.getBinding() as AddMessageBinding
                    val secondText = searchFilterBinding.secondText
                    secondText.text = activity.staffs.size.toString()
                }
            }
        }
    }
}
