/*
 * Reads a whole stream as UTF-8 text, and closes resources so that a failed close is logged rather
 * than thrown.
 */
package crashreport

import android.util.Log
import java.io.Closeable
import java.io.InputStream

/** Stream helpers of the crash reporter. */
object StreamUtils {
    @JvmStatic
    fun streamToString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            // A null closeable is simply skipped.
            closeable?.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
