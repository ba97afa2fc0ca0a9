/*
 * Handles the two clicks on wait list step 2. Kind 0 shows or hides the second child's section and
 * changes the link text to match. Any other kind reads the form into the WaitListModel passed in
 * the fragment's arguments, then opens step 3 with the updated copy. The section's visibility is
 * the state both paths share: on submit, the second child's fields are read only while that
 * section is visible, and otherwise they are stored as empty strings. The model leaves under the
 * same "waitlist_entity" key it arrived with.
 */
package app.waitlist

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.WaitListModel

/**
 * Click handling for the wait list step 2 screen: kind 0 toggles the second child section,
 * any other kind validates the form and moves on to step 3.
 */
class WaitListClickListener(
    val fragment: WaitListStep2Fragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The visibility of itemLayout is the toggle's only state. Hiding the section sets
                // add_another_child and showing it sets remove_child, so the text and the
                // visibility always change together.
                if (fragment.binding!!.itemLayout.visibility == View.VISIBLE) {
                    fragment.binding!!.itemLayout.visibility = View.GONE
                    fragment.binding!!.firstClickText.setText(StringResources.add_another_child)
                } else {
                    fragment.binding!!.firstClickText.setText(StringResources.remove_child)
                    fragment.binding!!.itemLayout.visibility = View.VISIBLE
                }
            }

            else -> {
                // Builds a comma-separated list from the checked boxes in list order, so tue and
                // thu checked gives "tue,thu". A checked box whose id matches none of the first
                // four ids is written as fri. Mon is appended with no comma check.
                val days = StringBuilder()
                for (checkbox in fragment.child1DayBoxes) {
                    if (checkbox.isChecked) {
                        when (checkbox.id) {
                            ViewIds.wait_list_step_2_cb_day_mon_1 -> days.append("mon")
                            ViewIds.wait_list_step_2_cb_day_tue_1 -> days.append(if (days.isEmpty()) "tue" else ",tue")
                            ViewIds.wait_list_step_2_cb_day_wed_1 -> days.append(if (days.isEmpty()) "wed" else ",wed")
                            ViewIds.wait_list_step_2_cb_day_thu_1 -> days.append(if (days.isEmpty()) "thu" else ",thu")
                            else -> days.append(if (days.isEmpty()) "fri" else ",fri")
                        }
                    }
                }
                // The first-name input is checked before the day list, so a failing name ends the
                // click before the missing-day message can appear.
                if (!AppHelper.validate(true, fragment.binding!!.firstInput)) {
                    return
                }
                // If no day is checked for the first child, the submit stops here and shows a
                // message.
                if (days.isEmpty()) {
                    fragment.showMessage(StringResources.msg_please_select_day)
                    return
                }
                val child1SessionDay = days.toString()
                val child1Type = fragment.binding!!.spinner.selectedItem.toString()
                val child1DaysPerWeek = fragment.binding!!.secondInput.text.toString()
                val child1FirstName = fragment.binding!!.firstInput.text.toString()
                val child1LastName = fragment.binding!!.thirdSpinner.selectedItem.toString()
                val child2SessionDay: String
                val child2Type: String
                val child2DaysPerWeek: String
                val child2FirstName: String
                val child2LastName: String
                // The second child's fields are read only while its section is visible, so a
                // hidden section's inputs are ignored even if filled in.
                if (fragment.binding!!.itemLayout.visibility == View.VISIBLE) {
                    if (!AppHelper.validate(true, fragment.binding!!.fourthInput)) {
                        return
                    }
                    // Uses the same day-list rule as the first child, applied to the second set of
                    // boxes and ids.
                    val days2 = StringBuilder()
                    for (checkbox in fragment.child2DayBoxes) {
                        if (checkbox.isChecked) {
                            when (checkbox.id) {
                                ViewIds.wait_list_step_2_cb_day_mon_2 -> days2.append("mon")
                                ViewIds.wait_list_step_2_cb_day_tue_2 -> days2.append(if (days2.isEmpty()) "tue" else ",tue")
                                ViewIds.wait_list_step_2_cb_day_wed_2 -> days2.append(if (days2.isEmpty()) "wed" else ",wed")
                                ViewIds.wait_list_step_2_cb_day_thu_2 -> days2.append(if (days2.isEmpty()) "thu" else ",thu")
                                else -> days2.append(if (days2.isEmpty()) "fri" else ",fri")
                            }
                        }
                    }
                    if (days2.isEmpty()) {
                        fragment.showMessage(StringResources.msg_please_select_day)
                        return
                    }
                    child2SessionDay = days2.toString()
                    child2Type = fragment.binding!!.secondSpinner.selectedItem.toString()
                    child2DaysPerWeek = fragment.binding!!.thirdInput.text.toString()
                    child2FirstName = fragment.binding!!.fourthInput.text.toString()
                    child2LastName = fragment.binding!!.fourthSpinner.selectedItem.toString()
                } else {
                    // When the section is hidden, empty strings replace any second-child values
                    // the incoming model held.
                    child2SessionDay = ""
                    child2Type = ""
                    child2DaysPerWeek = ""
                    child2FirstName = ""
                    child2LastName = ""
                }
                // requireArguments throws if the fragment has no arguments. A missing key, or a
                // value of another type, gives null, and the click then does nothing.
                val parcelable: Parcelable? =
                    fragment.requireArguments().getParcelable<Parcelable>("waitlist_entity")
                val waitListEntity = parcelable as? WaitListModel
                if (waitListEntity != null) {
                    // copy keeps the parent fields from step 1 and replaces only the child fields.
                    val updatedEntity = waitListEntity.copy(
                        child1Days = child1SessionDay,
                        child1Age = child1Type,
                        child1SurName = child1DaysPerWeek,
                        child1FirstName = child1FirstName,
                        child1Gender = child1LastName,
                        child2Days = child2SessionDay,
                        child2Age = child2Type,
                        child2SurName = child2DaysPerWeek,
                        child2FirstName = child2FirstName,
                        child2Gender = child2LastName
                    )
                    val newStep3Fragment = WaitListStep3Fragment()
                    val data = Bundle()
                    data.putParcelable("waitlist_entity", updatedEntity)
                    newStep3Fragment.arguments = data
                    fragment.requireBaseActivity().addFragment(newStep3Fragment, true)
                }
            }
        }
    }
}
