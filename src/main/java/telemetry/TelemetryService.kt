package telemetry

import com.google.android.gms.internal.ads.rb_2

/** The telemetry logging service's binder proxy. */
typealias TelemetryService = rb_2
