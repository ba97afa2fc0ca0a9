package com.google.android.gms.internal.measurement

/** A value of the measurement script engine. */
interface n
