/*
 * Builds the ordered list of tagging category labels that the configuration turns on, and emits it
 * once on itemsFlow as extra. Each category is gated by a boolean preference that defaults to
 * false. Unlike the outcome builders, it emits no loading state first.
 */
package app.adapter

import app.di.StringResources
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel

internal suspend fun LearningOutcomeViewModel.taggingOptions(hideOptional: Boolean) {
    val tagList = mutableListOf<String>()
    // When AppHelper.prefs is null, the block is skipped and an empty list is still emitted.
    AppHelper.prefs?.apply {
        if (getBoolean("PREF_CONFIG_UPLOAD_TAG_LEARNING_OUTCOME", false))
            tagList.add(application.getString(StringResources.tagging_learning))
        // When hideOptional is true, principles, milestones and VEYLDF are left out whatever their
        // flags say. For example, with both the NQS and VEYLDF flags on, only the NQS label is
        // added.
        if (!hideOptional)
            if (getBoolean("PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", false))
                tagList.add(application.getString(StringResources.tagging_principles))
        if (getBoolean("PREF_CONFIG_UPLOAD_TAG_NQS", false))
            tagList.add(application.getString(StringResources.tagging_nqs))
        if (getBoolean("PREF_CONFIG_FEATURE_THEORISTS", false))
            tagList.add(application.getString(StringResources.tagging_theorists))
        if (!hideOptional) {
            if (getBoolean("PREF_CONFIG_FEATURE_DEV_MILESTONES", false))
                tagList.add(application.getString(StringResources.tagging_milestones))
        }
        // The MTOP entry needs both the outcome flag and the feature flag to be true. The same
        // holds for the Queensland kindergarten entry below.
        if (getBoolean("PREF_CONFIG_MTOP_OUTCOME", false)) {
            if (getBoolean("PREF_CONFIG_FEATURE_MTOP", false))
                tagList.add(application.getString(StringResources.mtop_outcomes))
        }
        if (getBoolean("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", false)) {
            if (getBoolean("PREF_CONFIG_FEATURE_KINDY_OUTCOMES", false))
                tagList.add(application.getString(StringResources.qld_kindergarten_outcome))
        }
        if (!hideOptional) {
            if (getBoolean("PREF_CONFIG_VEYLDF", false))
                tagList.add(application.getString(StringResources.veyldf))
        }
        // These four labels are added only when their own flags are on, and hideOptional does not
        // affect them. The order of the checks sets the order in which the labels appear.
        if (getBoolean("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", false))
            tagList.add(application.getString(StringResources.boomerang_title))
        if (getBoolean("PREF_CONFIG_PHOENIX_CUP", false))
            tagList.add(application.getString(StringResources.phoenix_cups))
        if (getBoolean("PREF_CONFIG_MONTESSORI", false))
            tagList.add(application.getString(StringResources.montessori))
        if (getBoolean("PREF_CONFIG_UN_RIGHTS", false))
            tagList.add(application.getString(StringResources.un_rights))
    }
    itemsFlow.emit(RequestOptions(extra = tagList))
}
