package gms

import android.os.Bundle

/** Told when a Play services connection is made or suspended. */
interface ConnectionCallbacks {
    fun handleConnected(bundle: Bundle?)
    fun suspendConnection(i: Int)
}
