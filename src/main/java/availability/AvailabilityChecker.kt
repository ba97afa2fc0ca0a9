package availability

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 * Asks Google Play services whether it is available at a required version; [check] returns the
 * ConnectionResult code (0 = available).
 */
open class AvailabilityChecker(
    private val availability: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
) {
    open fun check(context: Context, minApkVersion: Int): Int =
        availability.isGooglePlayServicesAvailable(context, minApkVersion)
}
