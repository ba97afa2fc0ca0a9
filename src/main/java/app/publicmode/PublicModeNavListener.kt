/*
 * Runs on every NavController destination change and picks one of three header layouts by
 * comparing the label with string resources. Visitor sign-in or sign-out labels show X and put the
 * label in E0. The children sign-in label hides labelText, titles E0 with the attendance string,
 * and shows Z as a red-tinted add icon. Any other label restores labelText and iconImage, clears
 * E0, hides X, shrinks Z to a 40 dp square and removes its image.
 */
package app.publicmode

import android.content.res.ColorStateList
import android.os.Bundle
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.binding2.ImageTextBinding as SignatureFormBinding
import au.com.dortelio.R
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.view.CustomTextView

class PublicModeNavListener(
    val activity: PublicModeActivity
) : NavController.OnDestinationChangedListener {
    // Adjusts the toolbar and header views to the destination's label
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A string template turns a null label into the text "null", which matches none of the
        // resources and so lands in the last branch.
        val namecompanion = "${destination.label}"
        if (!namecompanion.equals(activity.getString(R.string.attendance_visitor_sign_out)) && !namecompanion.equals(activity.getString(R.string.attendance_visitor_sign_in))) {
            // Reached only when the label is neither visitor sign-out nor visitor sign-in.
            if (namecompanion.equals(activity.getString(R.string.sign_my_children_in))) {
                (activity.binding as SignatureFormBinding).labelText.setVisibility(View.GONE)
                (activity.toolbarBinding.X as AppCompatImageButton).setVisibility(View.VISIBLE)
                val title: String = activity.getString(R.string.attendance)
                (activity.toolbarBinding.E0 as CustomTextView).setText(title)
                (activity.binding as SignatureFormBinding).iconImage.setVisibility(View.INVISIBLE)
                (activity.toolbarBinding.Z as AppCompatImageButton).setVisibility(View.VISIBLE)
                (activity.toolbarBinding.Z as AppCompatImageButton).setImageTintList(ColorStateList.valueOf(Color.RED))
                (activity.toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_add_medication)
            } else {
                (activity.binding as SignatureFormBinding).labelText.setVisibility(View.VISIBLE)
                (activity.toolbarBinding.E0 as CustomTextView).setText("")
                (activity.binding as SignatureFormBinding).iconImage.setVisibility(View.VISIBLE)
                (activity.toolbarBinding.X as AppCompatImageButton).setVisibility(View.INVISIBLE)
                // This branch never changes Z's visibility, so Z keeps whatever visibility an
                // earlier destination gave it.
                val actionButton = activity.toolbarBinding.Z as AppCompatImageButton
                val layoutParams = actionButton.getLayoutParams()
                // If the button has no layout params yet, resizing is skipped, but the scale type
                // and cleared image still apply.
                if (layoutParams != null) {
                    // Converts 40 dp to pixels with the system density and truncates: at a density
                    // of 2.625 this gives 105 px.
                    val size: Int = (40 * Resources.getSystem()
                        .getDisplayMetrics().density).toInt()
                    layoutParams.width = size
                    layoutParams.height = size
                }
                actionButton.setScaleType(ImageView.ScaleType.FIT_CENTER)
                // Removes the add icon set in the children branch, so it does not remain when
                // navigating from there to another destination.
                actionButton.setImageDrawable(null)
            }
        } else {
            (activity.toolbarBinding.X as AppCompatImageButton).setVisibility(View.VISIBLE)
            (activity.toolbarBinding.E0 as CustomTextView).setText(namecompanion)
            (activity.binding as SignatureFormBinding).iconImage.setVisibility(View.INVISIBLE)
        }
    }
}
