/*
 * One listener class serves three controls of the sign form, chosen by indexMapping. 0 clears the
 * date input, 1 opens a time picker on the clicked field, and any other value validates the form
 * and submits it. Submission builds one comment string from the name, pickup time and phone
 * fields, picks the child lists from the adapters, and launches SignChildSubmitJob in the view
 * model's scope.
 */
package app.mibeno

import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.binding2.SignatureFormBinding
import app.datetime.DateUtils2
import app.di.StringResources
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment
import au.com.dortelio.ui.publicmode.PublicModeActivity
import kotlinx.coroutines.launch

class MibeNoChildClickListener(
    private val fragment: MibeNoChildFragment, val indexMapping: Int
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when (this.indexMapping) {
            0 -> {
                val binding = fragment.binding as SignatureFormBinding
                binding.dateInput.setText("")
            }

            1 -> {
                // The clicked view must be an EditText, because the picked time is written into
                // it.
                AppHelper.showTimePicker(fragment.requireBaseActivity(), p0 as EditText, false)
            }

            else -> {
                val adapter = fragment.childAdapter
                // Nothing is submitted, and no message is shown, while no child is checked in the
                // main list.
                if (adapter.checkedChildren.isEmpty()) return
                val binding = fragment.binding as SignatureFormBinding
                // the address field is only validated when its checkbox is checked
                if (binding.firstCheckbox.isChecked) {
                    if (!AppHelper.validateField(
                            true, binding.addressInput
                        )
                    ) return
                }

                // When the second list is shown, at least one child must be selected in it.
                if (binding.secondRecycler.visibility == View.VISIBLE && (binding.secondRecycler.adapter as MibeNoChildAdapter).checkedChildren.isEmpty()) {
                    fragment.showMessage(StringResources.select_child_received_medicaiton)
                    return
                }
                // A visible signature pad must be signed before submitting.
                if (binding.signatureView.visibility == View.VISIBLE && binding.signatureView.isEmpty()) {
                    fragment.showMessage(StringResources.must_sign_signature)
                    return
                }
                // trim with it <= ' ' strips spaces and control characters. With name "Late",
                // pickup "03:30 pm" and phone "0400", the comment becomes "Late. Estimated Pickup:
                // 03:30 pm (0400)".
                var comment = binding.nameInput.text.toString().trim { it <= ' ' }
                if (comment.isNotEmpty() && binding.dateInput.text.toString().isNotEmpty()) {
                    comment = "$comment. "
                }

                val estimatePickupTime = binding.dateInput.text.toString()
                var signOutTime: String? = null
                if (estimatePickupTime.isNotEmpty()) {
                    comment = comment + "Estimated Pickup: " + estimatePickupTime

                    // The 12-hour text from the picker is converted to 24-hour form, for example
                    // "03:30 pm" to "15:30".
                    signOutTime = DateUtils2.reformatDate(
                        estimatePickupTime, "hh:mm aaa", "HH:mm"
                    )
                }

                val phoneNumber = binding.phoneInput.text.toString()
                if (phoneNumber.isNotEmpty()) {
                    // When the comment is empty, the phone is added without a leading space.
                    comment = if (comment.isEmpty()) {
                        String.format("(%s)", phoneNumber)
                    } else {
                        comment + String.format(" (%s)", phoneNumber)
                    }
                }
                // With the checkbox unticked, the literal "no" is sent instead of an address.
                val address = if (binding.firstCheckbox.isChecked) {
                    binding.addressInput.text.toString()
                } else {
                    "no"
                }
                // The second list's selection is used when that list is visible, otherwise the
                // main one. With the checkbox unticked, the list is empty.
                val children = if (binding.firstCheckbox.isChecked) {
                    when {
                        binding.secondRecycler.visibility == View.VISIBLE -> (binding.secondRecycler.adapter as MibeNoChildAdapter).checkedChildren
                        else -> adapter.checkedChildren
                    }
                } else {
                    arrayListOf()
                }
                // The signature bitmap is taken only when the pad is visible, otherwise null.
                val signature = when {
                    binding.signatureView.visibility == View.VISIBLE -> binding.signatureView.signaturePad.signatureBitmap
                    else -> null
                }
                val isPickup = binding.titleText.isSelected
                val isShare = binding.secondCheckbox.isChecked
                val parent = fragment.user
                // The job runs in viewModelScope, so it is tied to the view model's lifetime, not
                // the click. The last argument is true only when the fragment is hosted by
                // PublicModeActivity.
                fragment.viewModel.viewModelScope.launch {
                    SignChildSubmitJob(
                        fragment.viewModel,
                        signature,
                        adapter.checkedChildren,
                        children,
                        signOutTime,
                        isPickup,
                        isShare,
                        parent.parentId,
                        parent.parentName,
                        comment,
                        address,
                        fragment.activity is PublicModeActivity
                    ).run()
                }
            }
        }
    }
}
