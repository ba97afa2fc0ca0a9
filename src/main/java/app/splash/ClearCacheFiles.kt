/*
 * Deletes the media directory and everything beneath it, doing nothing when the directory lookup
 * returns null.
 */
package app.splash

import au.com.dortelio.ui.splash.SplashActivity
import app.dortelio.helper.AppUtils
import java.text.DecimalFormat

fun SplashActivity.clearCacheFiles() {
    val oneDecimal = DecimalFormat("#.##")
    val twoDecimal = DecimalFormat("#.##")
    AppUtils.getMediaDirectory(this)?.deleteRecursively()
}
