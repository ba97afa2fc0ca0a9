package com.google.android.gms.internal.measurement

/** A step of the measurement client, picked by [kind] (2: register an event listener). */
class m1_2(@JvmField val client: e1_2, @JvmField val wrapper: c1_2, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> client.i?.registerOnMeasurementEventListener(wrapper)
        }
    }
}
