/*
 * Fetches the goals of the given children using credentials from shared preferences and publishes
 * the result on listFlow. An enabled RequestOptions is emitted first. A payload result then
 * becomes OutComeModel rows in extra, and any other result becomes a label holding its message.
 * selectedSnapshot carries the caller's earlier selection into the new rows.
 */
package app.adapter

import app.error.ApiPayloadError
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel

@Suppress("UNCHECKED_CAST")
suspend fun LearningOutcomeViewModel.loadOutcomes(
    childIds: String,
    selectedSnapshot: ArrayList<OutComeModel>?
) {
    listFlow.emit(RequestOptions(enabled = true))
    // A missing preference, or a null prefs object, yields an empty string rather than stopping
    // the request.
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

    // Kotlin's split keeps empty parts, so a childIds value with no commas becomes a one-element
    // list.
    when (val result = repository.getChildGoals(
        centreId,
        userId,
        token,
        childIds.split(",")
    )) {
        is ApiPayloadError -> listFlow.emit(
            RequestOptions(extra = ArrayList<OutComeModel>().also { destination ->
                (result.payload as List<GarnoToEntity>?)?.forEach { item ->
                    val matched = selectedSnapshot?.firstOrNull { selected ->
                        selected.id == item.id
                    }
                    // A Completed or Archived goal, matched in any letter case, is kept only if
                    // the snapshot already held it, and it is then locked.
                    val completedOrArchived =
                        matched != null && (item.status.equals("Completed", ignoreCase = true) ||
                            item.status.equals("Archived", ignoreCase = true))

                    // Only goals in progress, or finished goals that were already selected, are listed.
                    if (item.status.equals("In Progress", ignoreCase = true) || completedOrArchived) {
                        destination.add(
                            OutComeModel().copy(
                                id = item.id,
                                outcome = "${item.title} (${item.child})"
                            ).apply {
                                locked = completedOrArchived
                                // Selection carries over from the snapshot, so goals that are not
                                // in it start unselected.
                                isSelected = matched != null && matched.isSelected
                            }
                        )
                    }
                }
            })
        )

        else -> listFlow.emit(
            RequestOptions(label = result.message)
        )
    }
}
