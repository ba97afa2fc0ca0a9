/*
 * Handles activity results for ReflectionActivity by type: type 0 takes media from the editor, and
 * other types take tagging values. A result code other than RESULT_OK leaves the activity's fields
 * untouched.
 */
package app.action

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.IntentExtras
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity

class ReflectionResultCallback(private val activity: ReflectionActivity, private val type: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val data = if (intent != null) {
                        // On API 33 and above the list comes from IntentExtras. Below that,
                        // getSerializableExtra with a safe cast turns a wrong type into null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            IntentExtras.getInjuryMedia(intent) as ArrayList<MediaModel>?
                        } else {
                            intent.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
                        }
                    } else {
                        null
                    }
                    // A missing list becomes empty rather than keeping the old media, and the
                    // label shows the count, e.g. "3" for three items.
                    activity.mediaModels = data ?: ArrayList()
                    activity.binding.clickTextA.text = activity.mediaModels.size.toString()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // A missing string becomes "" and overwrites the previous value.
                        activity.staffId = data.getStringExtra("intent_upload_tagging_nqs") ?: ""
                        activity.tagId = data.getStringExtra("intent_upload_tagging_learning") ?: ""
                        activity.attachment = data.getStringExtra("intent_upload_tagging_theorists")
                            ?: ""
                        activity.mtopOutcome = data.getStringExtra("intent_upload_tagging_mtop")
                            ?: ""
                        activity.kindergartenOutcome = data.getStringExtra("intent_upload_tagging_qld")
                            ?: ""
                        val aboriginalList =
                            if (Build.VERSION.SDK_INT >= 33) {
                                IntentExtras.getUploadTaggingAboriginal(data) as ArrayList<OutComeModel>?
                            } else {
                                data.getSerializableExtra("intent_upload_tagging_aboriginal") as? ArrayList<OutComeModel>
                            }
                        // Unlike the strings, a missing or empty outcome list keeps the previous
                        // outcomeModels.
                        if (!aboriginalList.isNullOrEmpty()) {
                            activity.outcomeModels = aboriginalList
                        }
                    }
                    // Counts refresh on every OK result, even without data.
                    activity.updateCount()
                }
            }
        }
    }
}
