package app.intent

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** Reads parcelable extras on every API level. */
object ParcelableExtras {
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, name: String, type: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, name, type)
}
