package app.listener

import androidx.activity.result.ActivityResultCallback

/**
 * Told an activity result ([onActivityResult], also read as [accept] and [onResult]); implementers
 * give the form their role uses.
 */
interface ActionListener : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        accept(result)
    }

    fun accept(value: Any?) {
        onResult(value)
    }

    fun onResult(value: Any?) {
    }
}
