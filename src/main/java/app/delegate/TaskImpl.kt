package app.delegate

/** A Play services task. */
typealias TaskImpl = com.google.android.gms.tasks.Task<*>
