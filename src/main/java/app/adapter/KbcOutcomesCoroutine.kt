/*
 * Builds the fixed list of KBC learning outcomes, each pairing a localized title with a drawable,
 * and publishes it on listFlow. It first emits a RequestOptions(true) state and finally emits the
 * list as extra. The list is built in two let chains. In each chain, every copy starts from the
 * value the previous step returned. Before the list is emitted, entries matching the caller's
 * earlier selection are flagged, so the screen can restore its checked state.
 */
package app.adapter

import app.di.DrawableRes
import app.di.StringResources
import app.model.RequestOptions
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel

internal suspend fun LearningOutcomeViewModel.kbcOutcomes(
    selectedOutcomes: ArrayList<OutComeModel>?
) {
    listFlow.emit(RequestOptions(true))
    val outcomeList = ArrayList<OutComeModel>()
    // each addOutcome call yields the base model for the next copy
    OutComeModel().let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_me_myself),
                resId = DrawableRes.imv_kbc_myself
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_art_expression),
                resId = DrawableRes.imv_kbc_art_expression
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_kidz_lab),
                resId = DrawableRes.imv_kbc_kidz_lab
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_my_five_senses),
                resId = DrawableRes.imv_kbc_five_senses
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_build_it),
                resId = DrawableRes.imv_kbc_build_it
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_lets_pretend),
                resId = DrawableRes.imv_kbc_let_pretend
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_the_word),
                resId = DrawableRes.imv_kbc_world_envi
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_active_healthy_bodies),
                resId = DrawableRes.imv_kbc_healthy_bodies
            )
        )
    }.let {
        // This step appends to outcomeList directly. ArrayList.add returns a Boolean rather than a
        // model, so this step ends the chain, and the next chain must start from a fresh
        // OutComeModel().
        outcomeList.add(
            it.copy(
                outcome = application.getString(StringResources.kbc_letters_words),
                resId = DrawableRes.imv_kbc_letters
            )
        )
    }
    // The numbers, rhythm and connections entries come after the first chain, so they keep this
    // order at the end of the list.
    OutComeModel().let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_numbers),
                resId = DrawableRes.imv_kbc_number
            )
        )
    }.let {
        addOutcome(
            outcomeList,
            it.copy(
                outcome = application.getString(StringResources.kbc_rhythm),
                resId = DrawableRes.imv_kbc_rhythm
            )
        )
    }.let {
        outcomeList.add(
            it.copy(
                outcome = application.getString(StringResources.kbc_my_connections),
                resId = DrawableRes.imv_kbc_connections
            )
        )
    }
    // A null or empty selection skips the loop and leaves every entry as it was copied.
    if (!selectedOutcomes.isNullOrEmpty())
        for (item in selectedOutcomes) {
            for (outcome in outcomeList)
                // Entries are matched by their localized outcome text, not by identity. A selected
                // model whose text equals the current kbc_rhythm string flags the rhythm entry,
                // while text saved under a different locale matches nothing.
                if (item.outcome == outcome.outcome) {
                    outcome.isSelected = true
                    // The loop stops at the first matching entry. A duplicate in selectedOutcomes
                    // only sets the same flag again.
                    break
                }
        }
    listFlow.emit(RequestOptions(extra = outcomeList))
}
