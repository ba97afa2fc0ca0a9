package tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** A task's result resolved later ([resolve]). */
class PendingResult(private val source: TaskCompletionSource<Any?>) {
    fun resolve(value: Any?) {
        source.trySetResult(value)
    }
}
