/*
 * Dispatches taps on the upload form by an action code fixed at construction. Most codes start
 * another screen through one of the activity's result launchers, passing the activity's current
 * selections as extras so that screen can work on them. Other codes open date or time pickers,
 * show the portfolio menu, or update the private option in place. Any code above 17 opens the
 * reply popup menu, whose item clicks go to UploadMenuClickListener.
 */
package app.upload

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import app.binding2.DetailFormBinding
import app.dortelio.helper.AppHelper
import au.com.dortelio.R
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity
import au.com.dortelio.ui.draroto.ParentTagChildrenActivity
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity
import au.com.dortelio.ui.privitix.PriviTixActivity
import au.com.dortelio.ui.torrinia.TorriNiaActivity
import au.com.dortelio.ui.upload.UploadActivity
import java.io.Serializable
import java.util.Date

internal class UploadClickListener(private val activity: UploadActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A missing preferences object or a missing key both give "".
                val userType = AppHelper.preferences?.getString("pref_user_type", "") ?: ""
                // An empty or "parent" user type (in any letter case), with the parent-can-tag
                // config false or absent, goes to ParentTagChildrenActivity. Any other user type
                // goes to PriviTixActivity, and so does a parent when that config is true; for
                // example, "Parent" with the config set to true goes to PriviTixActivity.
                if ((userType.isEmpty() || userType.equals("parent", ignoreCase = true))
                    && !(AppHelper.preferences?.getBoolean("PREF_CONFIG_PARENT_CAN_TAG_CHILD", false) ?: false)
                ) {  //Direct to tag child screen
                    activity.audioLauncher.launch(Intent(activity, ParentTagChildrenActivity::class.java))
                } else {
                    //Direct to tag people screen
                    activity.audioLauncher.launch(Intent(activity, PriviTixActivity::class.java).apply {
                        putExtra("intent_media_from_upload", true)
                        putExtra("intent_media_extend", activity.extendMode)
                    })
                }
            }

            // Actions 1 and 17 both open the same portfolio menu.
            1 -> activity.showPortfolioMenu()
            // The media screen receives the current mediaList and category along with flags that
            // enable video, PDF and MP3.
            2 -> activity.dateLauncher.launch(Intent(activity, EditMediaActivity::class.java).apply {
                putExtra("intent_camera_show_video", true)
                putExtra("intent_camera_show_pdf", true)
                putExtra("intent_camera_show_mp3", true)
                putExtra("intent_camera_media_selected", activity.mediaList)
                putExtra("intent_open_from_push", true)
                putExtra("intent_camera_grid_type", activity.category)
            })

            // view must be a non-null TextView here; the picker receives that tapped view.
            3, 4 -> activity.pickDate(view as TextView)
            5, 6 -> activity.pickTime(view as TextView)
            7 -> {
                // tag.toString() turns a null tag into the text "null", which is then sent as the
                // link id.
                val onlineId = (activity.binding as DetailFormBinding).tenthClickText.tag.toString()
                activity.galleryLauncher.launch(Intent(activity, LearningOutcomeActivity::class.java).apply {
                    // LearningOutcomeActivity serves several actions, and intent_upload_type
                    // selects the mode: 7 here, 1 for action 11, 5 for action 12, 4 for action 13
                    // and 6 for action 14.
                    putExtra("intent_upload_type", 7)
                    putExtra("intent_upload_link_to", onlineId)
                    putExtra("intent_tag_people", activity.tagOutcomes)
                })
            }

            8 -> activity.fileLauncher.launch(Intent(activity, TorriNiaActivity::class.java).apply {
                putExtra("intent_tag_people", activity.selectedStaff)
            })

            9 -> activity.contactLauncher.launch(Intent(activity, RelatedPostsActivity::class.java).apply {
                putExtra("intent_tag_people", (activity.binding as DetailFormBinding).tenthClickText.tag.toString())
                putExtra("intent_media_extend", activity.extendMode)
                putExtra("intent_upload_related", activity.relatedPost)
                putExtra("intent_upload_link_to", activity.relatedTitle)
            })

            // Opens the shared date picker on firstInput with the current Date() and the
            // backdate_post string.
            10 -> AppHelper.showDatePicker(
                activity, (activity.binding as DetailFormBinding).firstInput, null, Date(),
                true, true, true, activity.getString(R.string.backdate_post)
            )

            // Sends every current tagging id list and outcome collection together in one intent.
            11 -> activity.timeLauncher.launch(Intent(activity, LearningOutcomeActivity::class.java).apply {
                putExtra("intent_upload_type", 1)
                putExtra("intent_upload_tagging_learning", activity.montessoriIds)
                putExtra("intent_upload_tagging_nqs", activity.outcomeIds)
                putExtra("intent_upload_tagging_theorists", activity.hashTagIds)
                putExtra("intent_upload_tagging_principles", activity.veyldfIds)
                putExtra("intent_upload_tagging_milestones", activity.tagIds)
                putExtra("intent_upload_tagging_mtop", activity.phoenixIds)
                putExtra("intent_upload_tagging_qld", activity.kindergartenIds)
                putExtra("intent_upload_tagging_aboriginal", activity.aboriginalWays)
                putExtra("intent_upload_phoenix_cups", activity.phoenixCups)
                putExtra("intent_upload_veyldf", activity.veyldfOutcomes)
                putExtra("intent_upload_montessori", activity.montessoriOutcomes)
                putExtra("intent_upload_un_rights", activity.unRightsOutcomes)
            })

            12 -> activity.videoLauncher.launch(Intent(activity, LearningOutcomeActivity::class.java).apply {
                putExtra("intent_upload_type", 5)
                putExtra("intent_tag_people", activity.pillars)
            })

            13 -> activity.documentLauncher.launch(Intent(activity, LearningOutcomeActivity::class.java).apply {
                putExtra("intent_upload_type", 4)
                putExtra("intent_tag_people", activity.kbcOutcomes)
            })

            14 -> activity.cameraLauncher.launch(Intent(activity, LearningOutcomeActivity::class.java).apply {
                putExtra("intent_upload_type", 6)
                putExtra("intent_tag_people", activity.hashTags)
            })

            15 -> activity.portfolioLauncher.launch(Intent(activity, CurriculumActivity::class.java).apply {
                putExtra("intent_program_for_upload", true)
                // programList is cast to Serializable, so it must be Serializable at runtime.
                putExtra("intent_web_custom_program", activity.programList as Serializable)
            })

            16 -> {
                // When staff are selected, the third checkbox is ticked before updatePrivateOption
                // runs, so the update sees it ticked; a null or empty selection leaves the
                // checkbox unchanged.
                if (activity.selectedStaff.isNullOrEmpty().not()) (activity.binding as DetailFormBinding).thirdCheckBox.isChecked = true
                activity.updatePrivateOption()
            }

            17 -> activity.showPortfolioMenu()

            else ->//Chat gpt option
                PopupMenu(activity, (activity.binding as DetailFormBinding).backButton).apply {
                    setOnMenuItemClickListener(UploadMenuClickListener(activity, 0))
                    inflate(R.menu.menu_upload_chatgpt)
                    show()
                }
        }
    }
}
