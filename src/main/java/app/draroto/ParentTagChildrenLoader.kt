/*
 * Builds the list of children for the tag screen from two comma-separated preferences. It emits a
 * loading state first and the list as extra afterwards, and the list is emitted even when empty.
 * Names and ids are paired by position, and a child is highlighted when its id appears in
 * selectedChildren.
 */
package app.draroto

import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.draroto.ParentTagChildrenViewModel

class ParentTagChildrenLoader(
    private val viewModel: ParentTagChildrenViewModel,
    private val selectedChildren: ArrayList<UserModel>?
) {
    suspend operator fun invoke() {
        viewModel.uiState.emit(RequestOptions(enabled = true))
        val usersNames: List<String> = (AppHelper.getPrefs()?.getString("pref_child_name", "") ?: "").split(",").map { it.trim() }
        val usersIds: List<String> = (AppHelper.getPrefs()?.getString("pref_child_ids", "") ?: "").split(",").map { it.trim() }
        val usersList = ArrayList<UserModel>()
        // An empty preference splits to a single empty string, which counts as no children. If the
        // counts differ, for example 3 ids and 2 names, the list stays empty.
        if (usersIds.isNotEmpty() && !(usersIds.size == 1 && usersIds[0].isEmpty())) {
            if (usersIds.size == usersNames.size) {
                usersIds.forEachIndexed { i, s ->
                    val userModel = UserModel().copy(id = s, name = usersNames[i])
                    userModel.highlighted = selectedChildren?.any { it.id == s } == true
                    usersList.add(userModel)
                }
            }
        }
        viewModel.uiState.emit(RequestOptions(extra = usersList))
    }
}
