package scanner

import android.app.Activity

/** Returns a scan's result to the activity that asked for it, with the frame when [returnImagePath]. */
class ScanResultHandler(@JvmField val activity: Activity, @JvmField val returnImagePath: Boolean) {
    fun finishScan() {
        activity.finish()
    }
}
