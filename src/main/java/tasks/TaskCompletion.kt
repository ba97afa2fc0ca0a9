package tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** Completes a Play services task with a value or an error. */
class TaskCompletion(private val source: TaskCompletionSource<Any?>) {
    fun succeed(value: Any?) = source.setResult(value)

    fun fail(error: Exception) = source.setException(error)
}
