/*
 * Hands an ApiError and the model's updateResult to handleResult; update() adds nothing else.
 */
package app.account

import app.error.ApiError
import au.com.dortelio.ui.setting.SettingViewModel

class SettingUpdateCoroutine(private val model: SettingViewModel) {

    suspend fun update(event: ApiError) {
        val model1 = model.updateResult
        model.handleResult(model1, event)
    }
}
