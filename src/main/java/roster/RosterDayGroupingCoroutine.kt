/*
 * Builds the roster entries for display and emits them on the view model's dataEvents, wrapped in
 * a FilteredResult with the all flag. With day grouping on and users given, each roster becomes a
 * header model tied to a per-day list of users who have no shift in it. Otherwise,
 * RosterViewModel.filterRosters produces the entries.
 */
package roster

import app.model.RequestOptions
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.roster.RosterViewModel
import java.util.Locale

internal suspend fun groupRostersByDay(
    rosters: ArrayList<RosterModel>?,
    isDayGrouping: Boolean,
    users: List<UserModel>?,
    viewModel: RosterViewModel,
    all: Boolean,
    filter: String
) {
    val result = ArrayList<BaseModel>()
    // A null or empty roster list skips both branches, so an empty result is still emitted.
    if (!rosters.isNullOrEmpty()) {
        if (isDayGrouping && !users.isNullOrEmpty()) {
            val mondayList = ArrayList<BaseModel>()
            val tuesdayList = ArrayList<BaseModel>()
            val wednesdayList = ArrayList<BaseModel>()
            val thursdayList = ArrayList<BaseModel>()
            val fridayList = ArrayList<BaseModel>()
            val saturdayList = ArrayList<BaseModel>()
            val sundayList = ArrayList<BaseModel>()

            rosters.forEach {
                // The first three letters of groupTitle pick the day, e.g. "Monday" gives "mon"; a
                // title shorter than three characters throws here.
                val day = it.groupTitle.subSequence(0, 3).toString().lowercase(Locale.US)
                // Any prefix other than the six listed falls to the Sunday list.
                val list = when (day) {
                    "mon" -> mondayList
                    "tue" -> tuesdayList
                    "wed" -> wednesdayList
                    "thu" -> thursdayList
                    "fri" -> fridayList
                    "sat" -> saturdayList
                    else -> sundayList
                }
                val newModel = RosterModel().copy(rosterId = it.rosterId)
                // Rosters with the same day prefix are given the same list instance, which keeps
                // being filled as later rosters are processed.
                newModel.setGroup(it.groupTitle, list)
                result += newModel
                val rosterList = it.childList
                // Users without a shift in this roster are listed under its day
                users.forEach { user ->
                    if (rosterList.any { model ->
                            model is HomePopupModel && model.staffId == user.id
                        }) return@forEach
                    // Unlike the lookup above, a prefix outside these seven days adds the user to
                    // no list.
                    when (day.lowercase(Locale.US)) {
                        "mon" -> mondayList += user
                        "tue" -> tuesdayList += user
                        "wed" -> wednesdayList += user
                        "thu" -> thursdayList += user
                        "fri" -> fridayList += user
                        "sat" -> saturdayList += user
                        "sun" -> sundayList += user
                    }
                }
            }
        } else {
            result.addAll(RosterViewModel.filterRosters(viewModel, rosters, all, isDayGrouping, filter))
        }
    }

    viewModel.dataEvents.emit(RequestOptions(extra = FilteredResult(result, all)))
}
