package util

import android.content.Context
import android.widget.ImageView
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.ReportModel

/**
 * The helpers a child's daily page uses under these names: the preferences, image loading, a
 * confirm dialog, a message, and the clean-up of meal entries recorded the old way. Each hands
 * on to AppHelper.
 */
object AppUtils {

    /** The app's shared preferences (null before the app has set them). */
    val prefs get() = AppHelper.prefs

    /** Loads url into view, with the image placeholder until it is loaded. */
    fun loadImage(ctx: Context, view: ImageView, url: String, size: Int) =
        AppHelper.loadImageWithHolder(ctx, view, url, size)

    /** Loads url into view scaled to size (0: the image's own size), with the placeholder. */
    fun loadImageFitted(ctx: Context, view: ImageView, url: String, placeholder: Int, size: Int) =
        AppHelper.loadImageSized(ctx, view, url, placeholder, size)

    /** Shows a confirm dialog; onConfirm runs on the positive button, onCancel on the negative. */
    fun showConfirmDialog(
        ctx: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)?,
        cancelable: Boolean
    ) = AppHelper.showConfirmDialog(
        ctx, title, message, positiveText, negativeText,
        { _, _ -> onConfirm() },
        onCancel?.let { cancel -> { _, _ -> cancel() } },
        cancelable
    )

    /** Shows message in a dialog. */
    fun show(ctx: Context, message: String) = AppHelper.showMessage(ctx, message)

    /**
     * Meals recorded before portions were kept had the note in the amount field. Such a text (one
     * that is neither empty, "yes" nor a number) is moved to the meal's note when that is empty,
     * and the amount is cleared, so the amount reads as none.
     */
    fun convertLegacyNoteAndAmount(report: ReportModel) {
        fun isLegacy(text: String) = text.isNotEmpty() && text != "yes" && text.toDoubleOrNull() == null
        report.apply {
            if (isLegacy(breakfastText)) { if (breakfastNote.isEmpty()) breakfastNote = breakfastText; breakfastText = "" }
            if (isLegacy(morningTeaText)) { if (morningTeaNote.isEmpty()) morningTeaNote = morningTeaText; morningTeaText = "" }
            if (isLegacy(lunch1Text)) { if (lunch1Note.isEmpty()) lunch1Note = lunch1Text; lunch1Text = "" }
            if (isLegacy(lunch2Text)) { if (lunch2Note.isEmpty()) lunch2Note = lunch2Text; lunch2Text = "" }
            if (isLegacy(afternoonTeaText)) { if (afternoonTeaNote.isEmpty()) afternoonTeaNote = afternoonTeaText; afternoonTeaText = "" }
            if (isLegacy(lateSnakeText)) { if (lateSnackNote.isEmpty()) lateSnackNote = lateSnakeText; lateSnakeText = "" }
            if (isLegacy(dinnerText)) { if (dinnerNote.isEmpty()) dinnerNote = dinnerText; dinnerText = "" }
        }
    }
}
