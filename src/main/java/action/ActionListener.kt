package action

import androidx.activity.result.ActivityResultCallback

/**
 * Told the result of a screen it launched (an ActivityResult) through onAction.
 */
interface ActionListener : ActivityResultCallback<Any?> {

    fun onAction(obj: Any?)

    override fun onActivityResult(result: Any?) = onAction(result)
}
