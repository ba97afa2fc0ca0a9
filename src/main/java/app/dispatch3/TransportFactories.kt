package app.dispatch3

import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime

/**
 * The transport factories the DataTransport registrar provides, by [kind]: 5 the legacy CCT
 * backend, 6 the current CCT backend, others the legacy one. The runtime must be initialized.
 */
object TransportFactories {
    @JvmStatic
    fun create(kind: Int): TransportFactory = when (kind) {
        6 -> TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
        else -> TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE)
    }
}
