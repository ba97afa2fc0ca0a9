package app.action

/** Told an activity result (ActivityResultCallback). */
typealias ResultListener = androidx.activity.result.ActivityResultCallback<Any?>
