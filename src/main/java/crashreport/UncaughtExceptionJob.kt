package crashreport

import android.util.Log
import java.util.concurrent.Callable

/** Records an uncaught exception ([ex] on [thread] at [time]) for the next crash report. */
class UncaughtExceptionJob(
    private val controller: ReportController,
    private val time: Long,
    private val ex: Throwable,
    private val thread: Thread,
    private val settingsProvider: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        Log.e("FirebaseCrashlytics", "Uncaught exception in thread " + thread.name + " at " + time, ex)
        return null
    }
}
