package adslog

import android.util.Log

/** The ads SDK's log. */
object AdsLog {
    private const val TAG = "Ads"

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
