package com.google.android.gms.internal.measurement

import events.MeasurementListener

/** Wraps an analytics event listener for the measurement service. */
class MeasurementListenerWrapper(@JvmField val listener: MeasurementListener)
