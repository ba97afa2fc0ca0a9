package app.ui.click

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.attendances.AttendanceDialogClickListener
import app.calendar.CustomTypefaceSpan
import app.di.StringResources
import app.dortelio.helper.getAppTypeface
import app.dortelio.helper.showAlert
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import com.bumptech.glide.i
import java.util.regex.Pattern

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "au.com.nurture_preferences")

fun Activity.setAdjustResize() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun AlertDialog.adjustDialogWindow() {
    // Does nothing when no owner activity is set.
    ownerActivity?.setAdjustResize()
}

fun Context.applyMarkupSpans(
    type: Int,
    sb: SpannableStringBuilder,
    spanList: ArrayList<CharacterStyle>
) {
    // The lazy match pairs each marker with the next one, and the content cannot contain a double
    // quote. For example, "~a~ ~b~" gives two spans, not one.
    val patternString = when (type) {
        1 -> "~([^\"]*?)~"
        2 -> "\\*([^\"]*?)\\*"
        else -> "_([^\"]*?)_"
    }

    val pattern = Pattern.compile(patternString)
    // Matching runs on a copy of the text. Adding spans leaves the characters unchanged, so match
    // offsets stay valid.
    val matcher = pattern.matcher(sb.toString())

    while (matcher.find()) {
        val span = when (type) {
            1 -> CustomTypefaceSpan(
                this@applyMarkupSpans.getAppTypeface(
                    2
                )
            )

            2 -> CustomTypefaceSpan(this@applyMarkupSpans.getAppTypeface(1))
            else -> UnderlineSpan()
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays
        // unstyled. The span also covers the marker characters themselves.
        sb.setSpan(span, matcher.start(), matcher.end(), 33)
        spanList.add(span)
    }
}


fun getPackageInfoCompat(packageManager: PackageManager, packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }

fun Drawable.tintDrawable(@ColorInt color: Int) {
    this.colorFilter = color.i()
}

fun BaseActivity.showUnsignedInjuryDialog(
    injury: UnsignedInjuryResult,
    isSign: Boolean
) {
    this.showAlert(
        "",
        getString(StringResources.unsigned_incident_report),
        getString(StringResources.ok),
        "",
        AttendanceDialogClickListener(1, this, injury, isSign),
        null,
        false
    )
}
