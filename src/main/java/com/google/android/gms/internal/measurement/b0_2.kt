package com.google.android.gms.internal.measurement

/** Binds a script value ([g]) and returns the scope it is bound in. */
interface b0_2 {
    fun g(value: n): Any?
}
