package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

/**
 * Terminal operators on flows (kotlinx first and launchIn).
 */
object FlowOps {

    /**
     * The first value flow emits; collection stops there.
     */
    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}

/**
 * Collects flows in a scope (kotlinx launchIn).
 */
object FlowSupport {

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

/**
 * The same as FlowSupport.
 */
object FlowLaunch {

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
