package app.analytics

import android.os.Bundle

/** Told of each analytics event the crash reporter records. */
interface AnalyticsEventListener {
    fun logAnalyticsEvent(bundle: Bundle)
}
