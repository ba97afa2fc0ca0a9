package com.google.android.gms.internal.measurement

/** A step of the measurement client, picked by [kind] (2: register an event listener). */
class m1_2(@JvmField val client: MeasurementClient, @JvmField val wrapper: MeasurementListenerWrapper, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> client.i?.registerOnMeasurementEventListener(wrapper)
        }
    }
}
