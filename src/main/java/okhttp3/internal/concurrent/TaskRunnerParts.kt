package okhttp3.internal.concurrent

import java.util.logging.Logger

/*
 * Members of the HTTP client's task runner that the tree's copy of its worker loop
 * (app.ads2.TaskRunner kind 9) uses; the library keeps them internal or private.
 */

/** The runner's log. */
val TaskRunner.logger: Logger
    get() = TaskRunner.logger

/** The queue [this] task is scheduled on. */
val Task.queue: TaskQueue?
    get() = Task::class.java.getMethod("getQueue\$okhttp").invoke(this) as TaskQueue?

/** The runner that runs [this] queue's tasks. */
val TaskQueue.scheduler: TaskRunner
    get() = TaskQueue::class.java.getMethod("getTaskRunner\$okhttp").invoke(this) as TaskRunner

/** Runs [task] once on [runner] and schedules it again if it asks to. */
fun TaskRunner.Companion.runTask(runner: TaskRunner, task: Task) {
    runTaskMethod.invoke(runner, task)
}

private val runTaskMethod by lazy {
    TaskRunner::class.java.getDeclaredMethod("runTask", Task::class.java).apply { isAccessible = true }
}
