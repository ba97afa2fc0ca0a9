package au.com.dortelio.ui.pushnoti

import androidx.lifecycle.viewModelScope
import app.pushnoti.ui.PushSendCoroutine
import app.pushnoti.ui.PushSmsSendCoroutine
import au.com.dortelio.domain.model.SmsUserModel
import kotlinx.coroutines.launch

/** Sends the push notification [title] (the text) to the recipients [message] names (MessageFor). */
fun PushViewModel.send(title: String, centreId: String, staffId: String, staffToken: String, centreName: String, message: String) {
    viewModelScope.launch { PushSendCoroutine(this@send, centreId, staffId, staffToken, centreName, title, message)() }
}

/** Sends the SMS [title] (the text) to the group's people [userIds]. */
fun PushViewModel.sms(title: String, centreId: String, staffId: String, staffToken: String, centreName: String, userIds: ArrayList<Any>) {
    val receivers = userIds.mapTo(ArrayList()) { it as SmsUserModel }
    viewModelScope.launch { PushSmsSendCoroutine(this@sms, centreId, staffId, staffToken, centreName, title, receivers)() }
}
