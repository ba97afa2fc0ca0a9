package async

/** A Play services task. */
typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
