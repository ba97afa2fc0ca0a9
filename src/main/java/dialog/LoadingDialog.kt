package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.animation.RefreshAnimationListener
import app.di.LayoutRes
import app.di.ViewIds
import au.com.dortelio.ui.view.catloadinglibrary.EyelidView

/**
 * The cat loading dialog: a spinning mouse and eyes with blinking eyelids and a line of text
 * (the loading message, or the upload/download progress in percent). Not cancelable.
 */
class LoadingDialog : DialogFragment() {

    internal lateinit var eyelidLeft: EyelidView
    internal lateinit var eyelidRight: EyelidView
    private var messageView: TextView? = null

    /** Text under the cat; shown as soon as the dialog's views exist. */
    var message: String = "L O A D I N G ..."
        set(value) {
            field = value
            messageView?.text = value
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(LayoutRes.layout_cat_loading)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val mouse = dialog.findViewById<ImageView>(ViewIds.mouse)
        val eyeLeft = dialog.findViewById<ImageView>(ViewIds.eye_left)
        val eyeRight = dialog.findViewById<ImageView>(ViewIds.eye_right)
        eyelidLeft = dialog.findViewById<View>(ViewIds.eyelid_left) as EyelidView
        eyelidRight = dialog.findViewById<View>(ViewIds.eyelid_right) as EyelidView
        eyelidLeft.setColor(Color.parseColor("#d0ced1"))
        eyelidRight.setColor(Color.parseColor("#d0ced1"))
        eyelidLeft.setFromFull(true)
        eyelidRight.setFromFull(true)
        messageView = dialog.findViewById(ViewIds.graduallyTextView)
        messageView?.text = message

        mouse?.startAnimation(rotation(2000))
        // The eyelids blink again on each turn of the eyes (RefreshAnimationListener type 2).
        val eyes = rotation(2000).apply { setAnimationListener(RefreshAnimationListener(2, this@LoadingDialog)) }
        eyeLeft?.startAnimation(eyes)
        eyeRight?.startAnimation(rotation(2000))
        return dialog
    }

    private fun rotation(duration: Long) = RotateAnimation(
        360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        this.duration = duration
        fillAfter = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        messageView = null
    }

    /** Shows the progress of an upload or download, e.g. 42 gives "42%". */
    fun updateProgress(percent: Int) {
        message = "$percent%"
    }

    fun setProgress(percent: Int) = updateProgress(percent)

    fun onProgress(percent: Int) = updateProgress(percent)

    /** Shows the dialog unless it is already added or the manager has saved its state. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!isAdded && !manager.isStateSaved) show(manager, tag)
    }

    fun show(activity: FragmentActivity) = showDialog(activity.supportFragmentManager, "")

    /** Dismisses the dialog; allowStateLoss picks dismissAllowingStateLoss. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    // DialogFragment's members under the names the screens call them by.

    /** isAdded. */
    fun Y(): Boolean = isAdded

    /** show(manager, tag). */
    fun N0(manager: FragmentManager, tag: String?) = show(manager, tag)

    /**
     * Committed at once: screens guard with isAdded (or Y()), which a pending show would not yet
     * set, so a second call before the commit ran would add the dialog twice.
     */
    override fun show(manager: FragmentManager, tag: String?) = showNow(manager, tag)

    /** dismissInternal(allowStateLoss, fromOnDismiss). */
    fun I0(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissDialog(allowStateLoss, fromOnDismiss)
}
