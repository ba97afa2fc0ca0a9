package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts and runs coroutines through kotlinx's builders.
 */
object CoroutineLauncher {

    /**
     * launch(context, start, block) in scope. Bits of defaultsMask take the default for an argument
     * (1: no extra context, 2: CoroutineStart.DEFAULT); a null argument takes it too.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int = 0
    ): Job = scope.launch(
        if ((defaultsMask and 1) != 0 || context == null) EmptyCoroutineContext else context,
        if ((defaultsMask and 2) != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )

    /**
     * Runs block in a new coroutine scope and returns its result once it and its children are done.
     */
    @JvmStatic
    suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    @JvmStatic
    suspend fun <R> runSuspend(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
