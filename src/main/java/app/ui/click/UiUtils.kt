/*
 * Extension helpers for Android UI work: a preferences DataStore on Context, soft-input resizing,
 * regex-driven text styling, package lookup across API levels, drawable tinting and an
 * unsigned-injury alert. The UiUtils object re-exposes several of them, plus some AppHelper calls,
 * as @JvmStatic functions that take the receiver as their first argument, so Java callers can
 * reach them. The only state held here is the DataStore delegate.
 */
package app.ui.click

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Spinner
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.datastore.core.DataStore
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.attendances.AttendanceDialogClickListener
import app.calendar.CustomTypefaceSpan
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.dortelio.helper.getAppTypeface
import app.dortelio.helper.showAlert
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import java.util.regex.Pattern

/**
 * Declared at top level so the delegate yields one DataStore per process for this file name, since
 * two DataStores open on the same file are not allowed.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "au.com.nurture_preferences")

fun Activity.setAdjustResize() {
    // Does nothing when the window is null.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun AlertDialog.adjustDialogWindow() {
    // Changes the owning activity's window, not the dialog's own window; if no owner activity was
    // set, nothing happens.
    ownerActivity?.setAdjustResize()
}

fun Context.applyMarkupSpans(
    type: Int,
    sb: SpannableStringBuilder,
    spanList: ArrayList<CharacterStyle>
) {
    // The type picks the delimiter: 1 is tilde, 2 is asterisk, any other value is underscore. The
    // lazy group cannot cross a double quote, so for "a *b* c" with type 2 the match is "*b*" at
    // offsets 2 to 5.
    val patternString = when (type) {
        1 -> "~([^\"]*?)~"
        2 -> "\\*([^\"]*?)\\*"
        else -> "_([^\"]*?)_"
    }

    val pattern = Pattern.compile(patternString)
    // Matching runs on a string snapshot, which stays valid because setSpan never changes the
    // text; the delimiters stay in the text inside the span.
    val matcher = pattern.matcher(sb.toString())

    while (matcher.find()) {
        // A new span is built for each match, because one span object can sit on only one range of
        // a text.
        val span = when (type) {
            1 -> CustomTypefaceSpan(
                this@applyMarkupSpans.getAppTypeface(
                    2
                )
            )

            2 -> CustomTypefaceSpan(this@applyMarkupSpans.getAppTypeface(1))
            else -> UnderlineSpan()
        }
        sb.setSpan(span, matcher.start(), matcher.end(), 33)
        // Each span attached here is also recorded in spanList, so the caller holds every one of
        // them.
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
    // SRC_ATOP paints the color only where the drawable has pixels, keeping its alpha, and it
    // replaces any earlier color filter.
    this.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
}

fun BaseActivity<*>.showUnsignedInjuryDialog(
    injury: UnsignedInjuryResult,
    isSign: Boolean
) {
    // Shows the alert with an empty title, no negative button text and a null second listener; the
    // listener receives code 1 together with the injury and isSign.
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

/**
 * The helpers above and AppHelper's list and dialog helpers called with the receiver as argument.
 */
object UiUtils {

    @JvmStatic fun setAdjustResize(activity: Activity) = activity.setAdjustResize()

    @JvmStatic fun adjustDialogWindow(dialog: AlertDialog) = dialog.adjustDialogWindow()

    @JvmStatic fun applyMarkupSpans(context: Context, type: Int, sb: SpannableStringBuilder, spanList: ArrayList<CharacterStyle>) =
        context.applyMarkupSpans(type, sb, spanList)

    @JvmStatic fun tintDrawable(drawable: Drawable, @ColorInt color: Int) = drawable.tintDrawable(color)

    @JvmStatic fun showUnsignedInjuryDialog(activity: BaseActivity<*>, injury: UnsignedInjuryResult, isSign: Boolean) =
        activity.showUnsignedInjuryDialog(injury, isSign)

    @JvmStatic fun setupRecyclerView(activity: BaseActivity<*>, view: RecyclerView, vertical: Boolean, fixedSize: Boolean, dividerColorRes: Int) =
        AppHelper.setupRecyclerView(activity, view, vertical, fixedSize, dividerColorRes)

    /**
     * Forwards to the room spinner setup even though this wrapper is named setupSpinner.
     */
    @JvmStatic fun setupSpinner(context: Context, spinner: Spinner, rooms: List<RoomModel>, defaultPosition: Int, listener: AdapterView.OnItemSelectedListener?) =
        AppHelper.setupRoomSpinner(context, spinner, rooms, defaultPosition, listener)

    @JvmStatic fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ) = AppHelper.showAlert(context, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)
}
