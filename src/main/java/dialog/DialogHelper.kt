package dialog

import android.content.Context
import app.dortelio.helper.AppHelper

/** Shows the app's two-button alert dialog with plain actions for its buttons. */
object DialogHelper {
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        cancelable: Boolean
    ) {
        AppHelper.showDialog(
            context, title, message, positiveText, negativeText,
            { _, _ -> onPositive() }, { _, _ -> onNegative() }, cancelable
        )
    }
}
