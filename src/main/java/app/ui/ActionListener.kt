package app.ui

import androidx.activity.result.ActivityResultCallback

/**
 * Told of a result, e.g. a launched screen's ActivityResult; registerForActivityResult takes it as
 * its callback.
 */
fun interface ActionListener<T> : ActivityResultCallback<T> {
    fun onResult(result: T)

    override fun onActivityResult(result: T) = onResult(result)
}
