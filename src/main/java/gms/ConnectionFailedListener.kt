package gms

import com.google.android.gms.common.ConnectionResult

/** Told when a Play services connection fails. */
interface ConnectionFailedListener {
    fun handleConnectionFailure(connectionResult: ConnectionResult)
}
