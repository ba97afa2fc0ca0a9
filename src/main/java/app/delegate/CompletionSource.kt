package app.delegate

import com.google.android.gms.tasks.TaskCompletionSource

/** Completes a Play services task (TaskCompletionSource) with [complete]. */
class CompletionSource(private val source: TaskCompletionSource<Any?>) {
    fun complete(result: Any?) {
        source.setResult(result)
    }
}
