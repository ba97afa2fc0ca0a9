/*
 * Handles activity results for the add staff meeting screen. Kind 0 replaces the activity's media
 * list and updates the media count label. Any other kind replaces the tagged staff list and calls
 * updateStaffCount. A result code other than RESULT_OK leaves all state unchanged.
 */
package app.velnovex.add

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.IntentExtras
import au.com.dortelio.domain.model.MediaModel as Media
import au.com.dortelio.domain.model.UserModel as User
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity

class StaffMeetingResultHandler(val activity: AddStaffMeetingActivity, val kind: Int)
: ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(obj: ActivityResult) {
        when (kind) {
            0 -> {
                val result = obj
                if (result.resultCode == Activity.RESULT_OK){
                    val data = result.data
                    // On API 33 (TIRAMISU) and later the extra is read through IntentExtras,
                    // otherwise with getSerializableExtra("intent_injury_media"). A null intent,
                    // an absent extra or a value of another type falls to null through as? and
                    // becomes an empty list.
                    val list = (if (data != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            IntentExtras.getInjuryMedia(data)
                        else data.getSerializableExtra("intent_injury_media")
                    } else null) as? ArrayList<Media>
                    activity.medias = (list) ?: ArrayList()
                    // An empty result therefore shows "0", and the label always reflects the list
                    // just stored.
                    activity.binding.mediaCount.text = activity.medias.size.toString()
                }
            }
            else -> {
                val result = obj
                if (result.resultCode == Activity.RESULT_OK){
                    val data = result.data
                    // Uses the same version split, keyed on intent_tag_people. The returned list
                    // replaces the old one rather than merging with it, and falls back to an empty
                    // list.
                    activity.staffs =
                        (data?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                IntentExtras.getPriviTix(it)
                            else it.getSerializableExtra("intent_tag_people")
                        } as? ArrayList<User>) ?: ArrayList()
                    activity.updateStaffCount()
                }
            }
        }
    }
}
