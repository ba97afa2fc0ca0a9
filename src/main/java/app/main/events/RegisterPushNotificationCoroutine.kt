package app.main.events

import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.main.MainModelView
import kotlinx.coroutines.launch

/**
 * Registers the device's push subscription id for the signed-in user (sendRequest:
 * ApiClient.registerDevice).
 */
fun MainModelView.registerPushNotification(centreId: String, userID: String, userToken: String, pushUserId: String) {
    viewModelScope.launch {
        sendRequest(centreId, userID, userToken, pushUserId)
    }
}
