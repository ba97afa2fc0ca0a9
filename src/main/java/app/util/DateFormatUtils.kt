package app.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.dortelio.helper.AppHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts of the lists.
 */
object DateFormatUtils {

    /** A child's age from the date of birth, in whole years and months ("2y 3m"); "" without one. */
    @JvmStatic
    fun formatAge(dob: Date?): String {
        if (dob == null) return ""
        val birth = Calendar.getInstance().apply { time = dob }
        val now = Calendar.getInstance()
        var months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12 +
            (now.get(Calendar.MONTH) - birth.get(Calendar.MONTH))
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) months--
        if (months < 0) months = 0
        return "${months / 12}y ${months % 12}m"
    }

    /** [date] in [pattern] (SimpleDateFormat, device locale); "" without a date. */
    @JvmStatic
    fun format(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Loads the picture of the media at url into imageView (placeholder while it loads, size as
     * AppHelper.loadImageSized takes it); iconView and labelView (the play button and its label)
     * show only for media that play (video, audio, YouTube).
     */
    @JvmStatic
    fun loadImage(ctx: Context, url: String, size: Int, placeholder: Int, imageView: ImageView, iconView: View, labelView: View) {
        val plays = AppHelper.detectMediaType(url).let { it == "video" || it == "audio" || it == "youtube" }
        iconView.visibility = if (plays) View.VISIBLE else View.GONE
        labelView.visibility = if (plays) View.VISIBLE else View.GONE
        AppHelper.loadImageSized(ctx, imageView, url, placeholder, size)
    }
}
