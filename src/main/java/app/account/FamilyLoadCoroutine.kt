/*
 * Asks the fragment's preference helper for all data, then passes the user to the activity's
 * onUserLoaded.
 */
package app.account

import au.com.dortelio.domain.model.UserModel

class FamilyLoadCoroutine(
    val fragment: SettingFragment,
    val user: UserModel
) {

    suspend fun load() {
        fragment.preferenceHelper.requestAllData()
        fragment.requireBaseActivity().onUserLoaded(user)
    }
}
