/*
 * Passes an ApiError event and the model's settingsResult to handleResult; invoke casts its
 * argument, so anything else, null included, throws.
 */
package app.account

import app.error.ApiError
import au.com.dortelio.ui.setting.SettingViewModel

class LoadSettingsCoroutine(private val model: SettingViewModel, continuation: Any?) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) = load(event as ApiError)

    suspend fun load(event: ApiError) {
        val model1 = model.settingsResult
        model.handleResult(model1, event)
    }
}
