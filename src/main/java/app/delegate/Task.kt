package app.delegate

/** A Play services task. */
typealias Task = com.google.android.gms.tasks.Task<*>
