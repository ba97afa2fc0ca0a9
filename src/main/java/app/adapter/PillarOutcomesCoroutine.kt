/*
 * Builds the fixed list of pillar outcomes, which carry titles only, and publishes it on listFlow.
 * It emits RequestOptions(true) first and then the list as extra. Entries whose outcome text
 * equals that of any entry in selectedOutcomes are marked as selected.
 */
package app.adapter

import app.di.StringResources
import app.model.RequestOptions
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel

internal suspend fun LearningOutcomeViewModel.pillarOutcomes(
    selectedOutcomes: ArrayList<OutComeModel>?
) {
    listFlow.emit(RequestOptions(true))
    val outcomeList = ArrayList<OutComeModel>()
    // each addOutcome call yields the base model for the next copy
    OutComeModel().let {
        addOutcome(
            outcomeList,
            it.copy(outcome = application.getString(StringResources.pillar_self_identity))
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(outcome = application.getString(StringResources.pillar_community_culture))
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(outcome = application.getString(StringResources.pillar_creative))
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(outcome = application.getString(StringResources.pillar_exploration))
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(outcome = application.getString(StringResources.pillar_mind_and_body))
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(outcome = application.getString(StringResources.pillar_thinking_skills))
        )
    }.let {
        // ArrayList.add returns a Boolean, so the scholastics entry has to be the last step of the
        // chain.
        outcomeList.add(
            it.copy(outcome = application.getString(StringResources.pillar_scholastics))
        )
    }

    // The match uses the current localized string, so a null or empty selection leaves every entry
    // unselected.
    if (!selectedOutcomes.isNullOrEmpty())
        for (item in selectedOutcomes) {
            for (outcome in outcomeList)
                if (item.outcome == outcome.outcome) {
                    outcome.isSelected = true
                    break
                }
        }
    listFlow.emit(RequestOptions(extra = outcomeList))
}
