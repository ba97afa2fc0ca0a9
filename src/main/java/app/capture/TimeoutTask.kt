package app.capture

import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException

/**
 * Waits for [completer] to be completed elsewhere and fails the new future with a timeout after
 * [timeoutMillis]; [kind] is the waiting step's role (4: screen flash).
 */
class TimeoutTask(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val executor: Executor,
    private val timeoutMillis: Long,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(timed: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val timeout = Runnable {
            timed.setException(TimeoutException("Timed out after $timeoutMillis ms"))
        }
        Handler(Looper.getMainLooper()).postDelayed({ executor.execute(timeout) }, timeoutMillis)
        completer.addCancellationListener({ timed.setCancelled() }, executor)
        return "TimeoutTask[$timeoutMillis ms]"
    }
}
