/*
 * Routes a view-model success result to the learning outcome screen, and the type fixed at
 * construction decides how the data is cast and applied. Each branch passes the cast value to the
 * base class onSuccess before it touches the activity. Type 0 shows an outcome list. Type 1 stores
 * tag ids and reapplies them. Type 2 fills the screen's spinner with group names. Any other type
 * stores the upload tag model, starts a cloud user sync and reapplies the selected tags.
 */
package app.adapter

import android.widget.ArrayAdapter
import android.widget.Spinner
import au.com.dortelio.R
import app.binding2.SearchListBinding
import app.ui.click.tintDrawable
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity

class LearningOutcomeObserver(
    val activity: LearningOutcomeActivity,
    val type: Int
) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                val outcomes = data as List<OutComeModel>
                super.onSuccess(outcomes)
                activity.showOutcomes(outcomes)
            }

            1 -> {
                // The ids of the milestones the child has achieved
                val taggings = data as List<String>
                super.onSuccess(taggings)
                activity.selectedTags = taggings
                activity.applySelectedTags()
            }

            2 -> {
                val groups = data as List<String>?
                super.onSuccess(groups)
                // A null or empty group list leaves the spinner's current adapter in place.
                if (!groups.isNullOrEmpty()) {
                    ((activity.binding as SearchListBinding).contentView.spinner as Spinner).apply {
                        adapter = ArrayAdapter(
                            activity,
                            R.layout.item_spn_daily,
                            groups
                        )
                        background.tintDrawable(
                            activity.getColor(R.color.colorPrimary)
                        )
                    }
                }
            }

            else -> {
                val uploadTag = data as UploadTagModel
                super.onSuccess(uploadTag)
                activity.uploadTag = uploadTag
                // The reflection flag comes from the launching intent and is false when the extra
                // is absent.
                activity.viewModel.synchronizeCloudUser(
                    isReflection = activity.intent.getBooleanExtra(
                        "intent_upload_is_reflection", false
                    )
                )

                // This runs after uploadTag is assigned, so the selected tags are applied against
                // the newly stored model.
                activity.applySelectedTags()
            }
        }
    }
}
