/*
 * Handles success results for the parent details screen, and the constructor's type decides how
 * data is read. Type 0 reads data as a UserModel. If it is null, the activity is closed. Otherwise
 * the edit form's ten boxes are filled, a null birth date leaves the third box empty, and a
 * profile image is loaded when one exists. Any other type reads data as a Boolean and shows the
 * updated message only when it is true. In both paths the base observer's onSuccess runs first.
 */
package app.parentdetails

import android.widget.ImageView
import app.binding2.EditFormBinding2
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity
import ey.DateFormatter

class ParentDetailsObserver(
    private val activity: ParentDetailsActivity,
    private val type: Int
) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // The nullable cast lets null through, but non-null data of another type throws
                // ClassCastException.
                val parent = data as UserModel?
                super.onSuccess(parent)
                // validate data
                if (parent == null) {
                    // Returning right after finish keeps the code below from touching the binding
                    // when there is no parent.
                    activity.finish()
                    return
                }
                // detail initial: the parent's own details in the form's boxes
                (activity.binding as EditFormBinding2).firstEditText.setText(parent.address)
                (activity.binding as EditFormBinding2).secondEditText.setText(parent.crn)
                (activity.binding as EditFormBinding2).thirdEditText.setText(
                    parent.dob?.let { DateFormatter.format(it, "yyyy-MM-dd") }
                )
                (activity.binding as EditFormBinding2).fourthEditText.setText(parent.emailAddress)
                (activity.binding as EditFormBinding2).fifthEditText.setText(parent.homePhone)
                (activity.binding as EditFormBinding2).sixthEditText.setText(parent.phone)
                (activity.binding as EditFormBinding2).seventhEditText.setText(parent.postCode)
                (activity.binding as EditFormBinding2).eighthEditText.setText(parent.state)
                (activity.binding as EditFormBinding2).ninthEditText.setText(parent.suburb)
                (activity.binding as EditFormBinding2).tenthEditText.setText(parent.workPhone)
                // The scale type is set before loading so the image fits inside the view. With an
                // empty profile string, the image view is left unchanged.
                if (parent.profile.isNotEmpty()) {
                    (activity.binding as EditFormBinding2).scalingImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    AppHelper.loadImageWithHolder(
                        activity,
                        (activity.binding as EditFormBinding2).scalingImage,
                        parent.profile,
                        0
                    )
                }
            }
            else -> {
                // Both null and false skip the message, so only an explicit true reports the
                // update.
                val result = data as Boolean?
                super.onSuccess(result)
                // validate
                if (result == true) {
                    activity.showMessage(StringResources.employee_details_updated)
                }
            }
        }
    }
}
