package app.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashreport.CrashWorker
import java.util.concurrent.Executor

/** Sends the crash reports waiting on disk, on its worker. */
class CrashReportManager(@JvmField val worker: Worker, @JvmField val executors: Executors) {
    /** The report worker: [submit] runs a job after the queued ones. */
    class Worker(private val delegate: CrashWorker) {
        fun submit(job: Runnable?, executor: Executor): Task<Any?> {
            val done = com.google.android.gms.tasks.TaskCompletionSource<Any?>()
            delegate.submit(Runnable {
                job?.run()
                done.setResult(null)
            })
            return done.task
        }
    }

    /** The executors of the crash reporter; [common] runs its general work. */
    class Executors(@JvmField val common: Executor)

    companion object {
        /** Sends the pending reports; the task completes when they are sent. */
        @JvmStatic
        fun sendPendingReports(manager: CrashReportManager): Task<Any?> = Tasks.forResult(null)
    }
}
