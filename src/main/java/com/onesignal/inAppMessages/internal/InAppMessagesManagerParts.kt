package com.onesignal.inAppMessages.internal

import android.content.DialogInterface
import com.onesignal.inAppMessages.IInAppMessage
import com.onesignal.inAppMessages.IInAppMessagesManager

/**
 * The prompts dialog's button of the OneSignal in-app messages manager (the manager and the message
 * are internal in the served SDK, the step private: reached by reflection, typed by the public
 * interfaces): shows the message's prompts one after another.
 */
fun IInAppMessagesManager.onPromptDialogClick(message: IInAppMessage?, prompts: List<*>?, dialog: DialogInterface?, which: Int) {
    val manager = Class.forName("com.onesignal.inAppMessages.internal.InAppMessagesManager")
    manager.getDeclaredMethod(
        "showAlertDialogMessage\$lambda-7", manager, Class.forName("com.onesignal.inAppMessages.internal.InAppMessage"),
        List::class.java, DialogInterface::class.java, Int::class.javaPrimitiveType
    ).apply { isAccessible = true }.invoke(null, this, message, prompts, dialog, which)
}
