package com.google.android.gms.internal.measurement

import android.os.Handler
import android.os.Looper

/**
 * The measurement SDK's client: its log tag ([a]), the registered event listeners with their
 * wrappers ([e]), the bound service ([i]) and [f], which runs a step on the SDK's thread.
 */
class MeasurementClient(@JvmField val a: String) {
    @JvmField val e: MutableList<Any> = ArrayList()
    @JvmField var i: Service? = null
    private val handler = Handler(Looper.getMainLooper())

    fun f(step: Runnable) {
        handler.post(step)
    }

    /** The measurement service. */
    interface Service {
        @Throws(android.os.RemoteException::class)
        fun registerOnMeasurementEventListener(listener: MeasurementListenerWrapper)
    }
}
