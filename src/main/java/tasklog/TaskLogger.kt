package tasklog

import java.util.logging.Logger
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue

/** The HTTP client's task log lines: "<queue> <message>: <task>". */
object TaskLogger {
    @JvmStatic
    fun log(logger: Logger, task: Task, queue: TaskQueue, message: String) {
        logger.fine("$queue ${String.format("%-22s", message)}: ${task.name}")
    }

    /** [nanos] as a short duration, e.g. " 12 ms". */
    @JvmStatic
    fun formatDuration(nanos: Long): String = okhttp3.internal.concurrent.formatDuration(nanos)
}
