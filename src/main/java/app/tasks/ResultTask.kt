package app.tasks

/** A Play services task. */
typealias ResultTask = com.google.android.gms.tasks.Task<Any?>
