package detail

import android.os.Handler

/** A call scheduled on [handler]: [callback] (an executor.ScheduledCallback) is posted there. */
class BottleDetailHolder(@JvmField val handler: Handler, @JvmField val callback: Runnable)
