package app.connection

import java.util.ArrayDeque

/**
 * Plans a call's connection attempts: the next plan to try, plans deferred by a follow-up, and
 * whether more remain.
 */
class ConnectionPlanner(@JvmField val call: Call, private val plans: MutableList<Plan>) : Planner {
    @JvmField
    val deferredPlans = ArrayDeque<Plan>()

    fun plan(): Plan = deferredPlans.pollFirst() ?: plans.removeAt(0)

    override fun hasNext(failedConnection: PooledConnection?): Boolean = deferredPlans.isNotEmpty() || plans.isNotEmpty()

    /** The call being connected. */
    fun interface Call {
        fun isCanceled(): Boolean
    }

    /** One way to connect: TCP, then TLS. */
    interface Plan {
        fun isReady(): Boolean
        fun connectTcp(): ConnectResult
        fun connectTls(): ConnectResult
        fun handleSuccess(): PooledConnection
    }

    /** The outcome of a connect step: a follow-up plan, or the error. */
    class ConnectResult(@JvmField val nextPlan: Plan?, @JvmField val throwable: java.io.IOException?)
}
