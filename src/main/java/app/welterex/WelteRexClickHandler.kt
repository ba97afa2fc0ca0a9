/*
 * Handles clicks on the re-enrolment form in WelteRexActivity, choosing the action from the kind
 * fixed at construction. Kinds 0 to 2 hand the clicked checkbox to the activity, 3 clears the
 * max-age field and hides its icon, and 4 and 5 open a date picker on the clicked field. Any other
 * kind validates the form, builds positional answer strings, sends them through the view model's
 * repository and collects the result in the view model scope.
 */
package app.welterex

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.binding2.FilterFormBinding
import app.di.StringResources
import app.di.ViewIds
import app.holder.FlowCollector
import app.error.ApiError
import app.sync.submitWelterex
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity
import app.calendar.HighlightFirstAdapter as CustomSpinnerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import java.util.Date

class WelteRexClickHandler(
    val activity: WelteRexActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0, 1 and 2 share one path; every other value, negatives included, goes to
        // onClickUnsplit.
        when (kind) {
            0, 1, 2 -> onClick1(view)
            else -> onClickUnsplit(view)
        }
    }

    private fun onClick1(view: View?) {
        // The cast throws if the clicked view is not a CheckBox.
        activity.handleOptionChecked(view as CheckBox)
    }

    private fun onClickUnsplit(view: View?) {
        when (kind) {
            // Any kind not matched here, such as 6 or -1, submits the form.
            3 -> onClick1()
            4 -> onClick2(view as EditText?)
            5 -> onClick3(view as EditText?)
            else -> onClick4()
        }
    }

    private fun onClick1() {
        // The reset and submit paths both require the activity's binding to be a
        // FilterFormBinding, or the cast throws.
        val b = activity.binding as FilterFormBinding
        b.maxAgeInput.setText("")
        b.iconView.visibility = View.GONE
    }

    private fun onClick2(text: EditText?) {
        AppHelper.showDatePicker(activity, text, null, null, true, false, false, null)
    }

    private fun onClick3(text: EditText?) {
        // Differs from kind 4 only in passing the current Date as the fourth argument.
        AppHelper.showDatePicker(activity, text, null, Date(), true, false, false, null)
    }

    private fun onClick4() {
        val binding = activity.binding as FilterFormBinding
        val sort = binding.sortSpinner.selectedItemPosition

        // Position 0 is rejected along with -1, which Android returns when nothing is selected, so
        // the first spinner entry never counts as a chosen child.
        if (sort < 1) {
            AppHelper.showMessage(activity, activity.getString(StringResources.please_select_a_child))
            return
        }

        // The max-age field is validated only while it is visible, so a hidden field never blocks
        // submission; when validation fails, this method ends without showing a message of its
        // own.
        if (AppHelper.validateField(true, binding.minAgeInput) &&
            (binding.maxAgeInput.visibility != View.VISIBLE || AppHelper.validateField(true, binding.maxAgeInput))
        ) {
            val centreName: String
            val careOption: String
            // Options are checked in the order seven, one, eight, so seven wins if several are
            // ticked; with none of them ticked, careOption stays empty and the check further down
            // stops submission.
            if (binding.optionSeven.isChecked) {
                careOption = "Require Care"
                centreName = if (binding.categorySpinner.visibility == View.VISIBLE)
                    binding.categorySpinner.selectedItem.toString()
                else
                    ""
            } else if (binding.optionOne.isChecked) {
                val reason = binding.maxPriceInput.text
                // For example, an empty or null reason gives "DO NOT Require Care. Reason if any:
                // -".
                careOption = String.format(
                    "DO NOT Require Care. Reason if any: %s",
                    if (reason != null && reason.length != 0) binding.maxPriceInput.text else "-",
                )
                centreName = ""
            } else if (!binding.optionEight.isChecked) {
                centreName = ""
                careOption = ""
            } else {
                careOption = "Returning January until Kindergarten Starts"
                centreName = ""
            }

            // Only keys whose count is above zero are kept, in the map's iteration order, and the
            // same list goes to every joinWithPipe call below.
            val selectedKeys = activity.checkCounts.filterValues { it > 0 }.keys.toList()

            val childCount = binding.rowThree.childCount
            var monday = ""
            var tuesday = ""
            var wednesday = ""
            var thursday = ""
            var friday = ""

            // Each row is one session; every ticked weekday collects that session.
            for (i in 0..<childCount) {
                val childAt = binding.rowThree.getChildAt(i)
                // Every child of rowThree must be a ViewGroup whose tag is a non-null String, or
                // the casts throw; a row with an empty tag is named "Full Session".
                val row = childAt as ViewGroup
                val sessionName = row.tag as String
                val session = sessionName.ifEmpty { "Full Session" }

                val monCheck = row.findViewById<View>(ViewIds.re_enrolment_cb_mon) as CheckBox
                // Each day string is rebuilt from its previous value, so sessions accumulate in
                // row order; a day with no ticked box stays empty.
                if (monCheck.isChecked) monday = activity.viewModel.joinWithPipe(monday, session, selectedKeys)

                val tueCheck = row.findViewById<View>(ViewIds.re_enrolment_cb_tue) as CheckBox
                if (tueCheck.isChecked) tuesday = activity.viewModel.joinWithPipe(tuesday, session, selectedKeys)

                val wedCheck = row.findViewById<View>(ViewIds.re_enrolment_cb_wed) as CheckBox
                if (wedCheck.isChecked) wednesday = activity.viewModel.joinWithPipe(wednesday, session, selectedKeys)

                val thuCheck = row.findViewById<View>(ViewIds.re_enrolment_cb_thu) as CheckBox
                if (thuCheck.isChecked) thursday = activity.viewModel.joinWithPipe(thursday, session, selectedKeys)

                val friCheck = row.findViewById<View>(ViewIds.re_enrolment_cb_fri) as CheckBox
                if (friCheck.isChecked) friday = activity.viewModel.joinWithPipe(friday, session, selectedKeys)
            }

            // This check runs only after the day strings are built, so the row loop still runs on
            // a form that is then rejected.
            if (careOption.length == 0) {
                activity.showMessage(StringResources.re_enrolment_mandatory)
                return
            }

            // The max-age text is read whether or not the field is visible.
            val maxAge = binding.maxAgeInput.text.toString()
            val adapter = binding.sortSpinner.adapter
            val models = adapter as CustomSpinnerAdapter<*>
            // The adapter item at the selected position must be a UserModel; its id and names lead
            // the parameter list.
            val item = models.getItem(binding.sortSpinner.selectedItemPosition) as UserModel

            // An empty label means the question is not shown, so no answer is sent.
            val optionTwoLabel = binding.optionTwo.text.toString()
            // For example, a visible optionTwo that is ticked sends its label with "Yes", and one
            // left unticked sends "No"; options three to six follow the same rule.
            val optionTwoAnswer = if (optionTwoLabel.length == 0) {
                ""
            } else if (binding.optionTwo.isChecked) {
                "Yes"
            } else {
                "No"
            }
            val optionThreeLabel = binding.optionThree.text.toString()
            val optionThreeAnswer = if (optionThreeLabel.length == 0) {
                ""
            } else if (binding.optionThree.isChecked) {
                "Yes"
            } else {
                "No"
            }
            val optionFourLabel = binding.optionFour.text.toString()
            val optionFourAnswer = if (optionFourLabel.length == 0) {
                ""
            } else {
                if (binding.optionFour.isChecked) "Yes" else "No"
            }
            val optionFiveLabel = binding.optionFive.text.toString()
            val optionFiveAnswer = if (optionFiveLabel.length == 0) {
                ""
            } else {
                if (binding.optionFive.isChecked) "Yes" else "No"
            }
            val optionSixLabel = binding.optionSix.text.toString()
            val optionSixAnswer = if (optionSixLabel.length == 0) {
                ""
            } else {
                if (binding.optionSix.isChecked) "Yes" else "No"
            }

            val request = activity.viewModel
            // These 23 values are passed positionally after the five AppUtils arguments, so their
            // order must match what submitWelterex expects; each option label comes just before
            // its answer.
            val params = arrayOf(
                item.id,
                item.firstName,
                item.surname,
                binding.minAgeInput.text.toString(),
                binding.minPriceInput.text.toString(),
                centreName,
                careOption,
                monday,
                tuesday,
                wednesday,
                thursday,
                friday,
                maxAge,
                optionTwoLabel,
                optionTwoAnswer,
                optionThreeLabel,
                optionThreeAnswer,
                optionFourLabel,
                optionFourAnswer,
                optionFiveLabel,
                optionFiveAnswer,
                optionSixLabel,
                optionSixAnswer,
            )
            // The repository call runs on Dispatchers.IO, and each result is cast to ApiError and
            // handed to submitWelteRex. Because launchIn uses viewModelScope, collection is
            // cancelled when the view model is cleared.
            FlowCollector(
                request.dataRepository.submitWelterex(
                    AppUtils.getUserId(),
                    AppUtils.getCentreName(),
                    AppUtils.getCentreId(),
                    AppUtils.getUserToken(),
                    AppUtils.getFullName(),
                    *params,
                ).flowOn(Dispatchers.IO),
                { request.submitWelteRex(it as ApiError) },
            ).launchIn(request.viewModelScope)
        }
    }
}
