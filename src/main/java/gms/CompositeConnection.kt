package gms

import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.ReentrantLock

/**
 * Two Play services connections seen as one: the result of the latest, under [lock], and a
 * suspension passed on to [callbacks] once both have suspended.
 */
class CompositeConnection(@JvmField val callbacks: Callbacks) {
    @JvmField val lock = ReentrantLock()
    @JvmField var connectionResult: ConnectionResult? = null
    @JvmField var suspendPending: Boolean = false

    /** The owner's connection callbacks. */
    interface Callbacks {
        fun onConnectionSuspended(cause: Int)
        fun onConnectionResult(result: ConnectionResult?)
    }

    companion object {
        @JvmStatic
        fun onResultChanged(connection: CompositeConnection) {
            connection.callbacks.onConnectionResult(connection.connectionResult)
        }

        @JvmStatic
        fun propagateSuspension(connection: CompositeConnection, cause: Int) {
            connection.callbacks.onConnectionSuspended(cause)
        }
    }
}
