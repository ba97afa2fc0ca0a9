package analytics

import android.os.Bundle

/** Receives analytics events (name and parameters). */
interface EventReceiver {
    fun logBreadcrumb(name: String, params: Bundle)
}
