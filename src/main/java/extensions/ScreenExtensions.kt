package extensions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.datetime.DateUtils2
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.base.BaseActivity
import java.util.Date

/*
 * Helpers the screens call as extensions of an activity, intent, drawable or date.
 */

/**
 * The Parcelable extra under key, read as clazz on every API level.
 */
fun <T : Parcelable> Intent.getParcelable(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)

/**
 * This app's package info (flags 0) on every API level.
 */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    app.ui.click.getPackageInfoCompat(this, packageName)

/**
 * Tints this drawable with color (the colour on top of it, as for a spinner background).
 */
fun Drawable.applyColorFilter(color: Int) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
}

/**
 * This date in the device's time zone, formatted with pattern (an empty string when it can't be).
 */
fun Date.convertLocalDate(pattern: String): String = DateUtils2.formatDate(this, pattern) ?: ""

/**
 * Opens url in the in-app browser (AppHelper.openUrlInViewer) with title.
 */
fun BaseActivity<*>.openUrlInViewer(url: String?, title: String?) = AppHelper.openUrlInViewer(this, url, title)

/**
 * A cancelable alert whose positive button runs listener. isDeleteAccount is what the screen
 * passes along with it; the alert is the same either way.
 */
fun Activity.showAlert(
    title: String,
    message: String,
    positiveButtonLabel: String,
    negativeButtonLabel: String,
    listener: () -> Unit,
    isDeleteAccount: Boolean
) = AppHelper.showAlert(this, title, message, positiveButtonLabel, negativeButtonLabel, { _, _ -> listener() }, null, true)
