/*
 * Receives activity results for the injury form. Kind 0 takes the child list returned by the
 * tagging screen and reloads child info. Any other kind takes the edited media list and refreshes
 * the count in link1. Both read the extra through IntentExtras on API 33 and later, and through
 * the deprecated getSerializableExtra before that.
 */
package app.galneza

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.IntentExtras
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.galneza.GalneZaActivity
import app.binding2.FormBinding

// kind: 0 tagged children result, otherwise edited media result
class GalneZaResultHandler(private val activity: GalneZaActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // -1 is Activity.RESULT_OK. Any other result code leaves the activity unchanged.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // as? yields null for a missing or non-list extra. The outer cast does not
                        // check the element type.
                        val people = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentExtras.getPriviTix(data)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("intent_tag_people") as? ArrayList<*>
                        }) as ArrayList<UserModel>?
                        if (people != null) {
                            activity.children = people
                        }
                    }
                    // loadChildInfo runs on every OK result, even when no list came back and
                    // children stays as before.
                    activity.loadChildInfo()
                }
            }
            else -> {
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val medias = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentExtras.getInjuryMedia(data)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("intent_injury_media") as? ArrayList<*>
                        }) as ArrayList<MediaModel>?
                        if (medias != null) {
                            activity.mediaList = medias
                        }
                    }
                    (activity.binding as FormBinding).link1.setText(activity.mediaList.size.toString())
                }
            }
        }
    }
}
