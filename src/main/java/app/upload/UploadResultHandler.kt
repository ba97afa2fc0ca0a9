/*
 * Routes activity results back into UploadActivity, with the constructor index choosing which
 * picker's result this callback decodes. Every branch acts only on RESULT_OK, except index 0,
 * which clears the programs on any other code. Most branches read extras from the returned intent,
 * through IntentExtras helpers on API 33 and later or getSerializableExtra before that, and store
 * them in the activity's fields. They then call an activity method or set a binding text so the
 * screen shows the new counts.
 */
package app.upload

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.IntentExtras
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.upload.UploadActivity

/**
 * One instance is bound to one index, so a separate handler is needed per launcher; indexes above
 * 8 fall into the hashtag branch.
 */
class UploadResultHandler(
    private val activity: UploadActivity,
    private val index: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(r: ActivityResult) {
        when (index) {
            0 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    // On success the program list is read from intent_program_for_upload. A
                    // missing intent, a missing extra or a value that is not an ArrayList yields
                    // null, and a cancelled result also passes null, so setPrograms must accept
                    // null.
                    activity.setPrograms(r.data?.let { if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) r.data?.getSerializableExtra("intent_program_for_upload", ArrayList::class.java) as? ArrayList<DiaryModel> else r.data?.getSerializableExtra(
                        "intent_program_for_upload") as? ArrayList<DiaryModel>})
                } else activity.setPrograms(null)
            }
            1 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    // The media list becomes null here if the intent or extra is absent or of
                    // another type, and the count below then shows 0 rather than a size.
                    activity.mediaList = r.data?.let { if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getInjuryMedia(r.data) as? ArrayList<MediaModel> else r.data?.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel> }
                    activity.category = r.data?.getStringExtra("intent_injury_grid_type")
                    // For example, three returned media items give the text 3, while a null list
                    // gives 0.
                    val mediaCount = if (activity.mediaList == null) "0"
                    else "${activity.mediaList?.size}"
                    activity.binding.fifthClickText.text = mediaCount
                    activity.updateUserNames()
                }
            }
            2 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    val intent = r.data
                    // Each tag id string falls back to empty when the intent or extra is missing,
                    // so these fields hold a non-null value after an OK result.
                    activity.outcomeIds = intent?.getStringExtra("intent_upload_tagging_nqs").orEmpty()
                    activity.montessoriIds = intent?.getStringExtra("intent_upload_tagging_learning").orEmpty()
                    activity.hashTagIds = intent?.getStringExtra("intent_upload_tagging_theorists").orEmpty()
                    activity.veyldfIds =intent?.getStringExtra("intent_upload_tagging_principles").orEmpty()
                    activity.tagIds = intent?.getStringExtra("intent_upload_tagging_milestones").orEmpty()
                    activity.phoenixIds = intent?.getStringExtra("intent_upload_tagging_mtop").orEmpty()
                    activity.kindergartenIds = intent?.getStringExtra("intent_upload_tagging_qld").orEmpty()
                    // The outcome lists below are replaced only when the extra decodes to an
                    // ArrayList; otherwise the activity keeps its previous list.
                    if (intent != null) {
                        (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getUploadTaggingAboriginal(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra("intent_upload_tagging_aboriginal") as? ArrayList<OutComeModel>)?.let {
                            activity.aboriginalWays = it
                        }

                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPhoenixCups(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_upload_phoenix_cups") as? ArrayList<OutComeModel>)?.let {
                            activity.phoenixCups = it
                        }
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getUploadItems(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_upload_veyldf") as? ArrayList<OutComeModel>)?.let {
                            activity.veyldfOutcomes = it
                        }
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getUploadMontessori(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra("intent_upload_montessori") as? ArrayList<OutComeModel>)?.let {
                            activity.montessoriOutcomes = it
                        }
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getUploadUnRights(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_upload_un_rights") as? ArrayList<OutComeModel>)?.let {
                            activity.unRightsOutcomes = it
                        }
                    }
                    // The total is recomputed after every field above is set, so it takes in all
                    // the returned tags.
                    activity.updateTotalCount()
                }
            }
            3 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    // The people tag extra is read here as a plain string, unlike index 4, which
                    // reads the same key as a user list.
                    activity.relatedTitle = r.data?.getStringExtra("intent_tag_people")
                    activity.refreshRelatedCount()
                }
            }
            4 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    // A missing or undecodable extra sets selectedStaff to null, clearing any
                    // earlier selection before the count is refreshed.
                    activity.selectedStaff = r.data?.let { intent ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPriviTix(intent) as? ArrayList<UserModel> else intent.getSerializableExtra(
                            "intent_tag_people"
                        ) as? ArrayList<UserModel>)
                    }
                    activity.updateStaffCount()
                }
            }
            5 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    // Only the user names are refreshed; the returned intent is not read.
                    activity.updateUserNames()
                }
            }
            6 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    // Indexes 6, 7, 8 and the default branch all read the same extra key through
                    // getPriviTix. They differ only in which list they fill and which count they
                    // refresh, and nothing changes when decoding fails.
                    r.data?.let { intent ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPriviTix(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_tag_people"
                        ) as? ArrayList<OutComeModel>)?.let {
                            activity.tagOutcomes = it
                            activity.updateOutcomeCount()
                        }
                    }
                }
            }
            7 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    r.data?.let { intent ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPriviTix(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_tag_people"
                        ) as? ArrayList<OutComeModel>)?.let {
                            activity.pillars = it
                            // The count text is set straight from the new list size, so for
                            // example 4 pillars show 4.
                            activity.binding.firstClickText.text = "${activity.pillars.size}"
                        }
                    }
                }
            }
            8 -> {
                if (r.resultCode == Activity.RESULT_OK) {
                    r.data?.let { intent ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPriviTix(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_tag_people"
                        ) as? ArrayList<OutComeModel>)?.let {
                            activity.kbcOutcomes = it
                            activity.binding.fourthClickText.text = "${activity.kbcOutcomes.size}"
                        }
                    }
                }
            }
            else -> {
                // Any index not matched above, such as 9, lands here and fills hashTags and the
                // third count text.
                if (r.resultCode == Activity.RESULT_OK) {
                    r.data?.let { intent ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPriviTix(intent) as? ArrayList<OutComeModel> else intent.getSerializableExtra(
                            "intent_tag_people"
                        ) as? ArrayList<OutComeModel>)?.let {
                            activity.hashTags = it
                            activity.binding.thirdClickText.text = "${activity.hashTags.size}"
                        }
                    }
                }
            }
        }
    }
}
