/*
 * Builds the dispatcher's saveCredentials flow from the four given strings and collects it, so
 * save() suspends until that flow completes and drops its values.
 */
package app.account

import au.com.dortelio.ui.setting.SettingViewModel
import kotlinx.coroutines.flow.collect

class SaveCredentialsCoroutine(
    private val model: SettingViewModel,
    private val username: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String
) {

    suspend fun save() {
        val dispatcher = model.dispatcher
            .saveCredentials(username, password, firstName, lastName)
        dispatcher.collect()
    }

}
