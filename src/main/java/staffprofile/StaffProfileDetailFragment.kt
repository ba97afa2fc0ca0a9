/*
 * Builds the staff profile detail screen from a UserModel passed in the fragment arguments.
 * createBinding inflates the layout and resolves its child views into a FilterPanelBinding,
 * failing fast on the first one absent. onInitView then fills the avatar, info and name, and shows
 * the contact number only when several conditions hold. For parent users it also fills the
 * positions, qualification and medical sections, hiding any that are empty; for everyone else
 * those three sections are hidden.
 */
package staffprofile

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding2.FilterPanelBinding
import app.board.ItemClickDispatcher
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.ui.BaseFragment
import app.view.ViewProvider
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomClickTextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ui.widget.LayoutBinding

class StaffProfileDetailFragment : BaseFragment<FilterPanelBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterPanelBinding {
        val fragment_staff_profile_detail = inflater.inflate(
            LayoutRes.fragment_staff_profile_detail, container, false)
        // Each child view is looked up in turn; the first one missing is reported by its id
        var missingId = ViewIds.chip_group_medicals
        val chipGroupMedicals = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as ChipGroup?
        if (chipGroupMedicals != null) {
            missingId = ViewIds.chip_group_positions
            val chipGroupPositions = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as ChipGroup?
            if (chipGroupPositions != null) {
                missingId = ViewIds.chip_qualification
                val chipQualification = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as Chip?
                if (chipQualification != null) {
                    missingId = ViewIds.imv_avatar
                    val imvAvatar = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as ImageView?
                    if (imvAvatar != null) {
                        missingId = ViewIds.layout_toolbar
                        val layoutToolbar = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as View?
                        if (layoutToolbar != null) {
                            com.google.android.gms.internal.ads.na_2.b(layoutToolbar)
                            missingId = ViewIds.ll_medicals
                            val llMedicals = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as LinearLayout?
                            if (llMedicals != null) {
                                missingId = ViewIds.ll_positions
                                val llPositions = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as LinearLayout?
                                if (llPositions != null) {
                                    missingId = ViewIds.ll_qualification
                                    val llQualification = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as LinearLayout?
                                    if (llQualification != null) {
                                        missingId = ViewIds.tv_des
                                        val tvDes = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as CustomClickTextView?
                                        if (tvDes != null) {
                                            missingId = ViewIds.tv_name
                                            val tvName = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as CustomClickTextView?
                                            if (tvName != null) {
                                                missingId = ViewIds.tv_phone_no
                                                val tvPhoneNo = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as CustomClickTextView?
                                                if (tvPhoneNo != null) {
                                                    missingId = ViewIds.tv_view
                                                    val tvView = ViewBindings.findChildViewById(fragment_staff_profile_detail, missingId) as CustomClickTextView?
                                                    if (tvView != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The root must be a NestedScrollView or this cast
                                                        // throws ClassCastException. The toolbar view is
                                                        // checked and passed to the call above but is not
                                                        // stored in the binding.
                                                        return FilterPanelBinding(fragment_staff_profile_detail as NestedScrollView,
                                                            chipGroupMedicals, chipGroupPositions, chipQualification,
                                                            imvAvatar, llMedicals, llPositions, llQualification, tvDes,
                                                            tvName, tvPhoneNo, tvView)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the numeric id into its
        // resource name, so a missing tv_name gives a message ending in id/tv_name rather than a
        // raw integer.
        val resourceName = fragment_staff_profile_detail.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInitView() {
        // Returns before touching any view when there are no arguments, no INTENT_STAFF entry, or
        // the entry is not a UserModel, so the layout stays as inflated.
        val staff = (arguments?.getParcelable<Parcelable>("INTENT_STAFF") as? UserModel)?: return
        AppHelper.loadAvatar(requireBaseActivity(), binding.imageView, staff.id, "staff", false)
        binding.textFirst.text = staff.info
        // An empty name falls back to the first name and surname.
        val des = staff.name.ifEmpty {
            "${staff.firstName} ${staff.surname}".trim()
        }
        // With name empty, firstName set and surname empty, the template leaves a trailing space
        // that trim removes, so only the first name shows. If all three are empty the text is
        // blank.
        binding.textSecond.text = des
        // Tapping textFourth hands the dispatcher code 15 together with this fragment and the
        // staff model shown here.
        binding.textFourth.setOnClickListener(ItemClickDispatcher(15, this, staff))
        val role = staff.contactNo
        // The number shows only when three things hold: it is not marked private, the viewer is
        // not a parent user, and it is non-empty. For example, a public, non-empty number seen by
        // a parent user stays hidden. GONE rather than INVISIBLE also removes its space from the
        // layout.
        val phone = !staff.isContactNoPrivate && !AppHelper.isParentUser() && role.isNotEmpty()
        if (phone) {
            binding.textThird.visibility = View.VISIBLE
            binding.textThird.text = role
        } else {
            binding.textThird.visibility = View.GONE
        }
        // Non-parent users never see the positions, qualification or medical sections, and this
        // early return skips all the chip building below.
        if (!AppHelper.isParentUser()) {
            binding.apply {
                layoutFirst.visibility = View.GONE
                layoutSecond.visibility = View.GONE
                layoutThird.visibility = View.GONE
            }
            return
        }
        // Positions section: one chip per registered position is added to chipGroupBottom in list
        // order, and an empty list hides the section.
        val listPosition = staff.registeredPositions
        if (listPosition.isEmpty()) {
            binding.layoutSecond.visibility = View.GONE
        } else {
            binding.layoutSecond.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(requireContext())
            for (item in listPosition) {
                val chip = LayoutBinding.inflate(inflater, binding.chipGroupBottom).root as Chip
                // A fresh generated id for every chip keeps ids distinct inside the group, which
                // ChipGroup relies on to track which chips are checked.
                chip.id = View.generateViewId()
                // Known codes map to display names by exact, case-sensitive match, and anything
                // else is shown unchanged. So "RL" shows as "Room Leader", while "rl" or an
                // unlisted code shows as given. The degree names "Masters" and "Bachelors" are
                // expanded here too.
                chip.text = when (item) {
                    "Masters" -> "Masters Degree"
                    "Bachelors" -> "Bachelors Degree"
                    "AD" -> "Assistant Director"
                    "CE" -> "Casual Educator"
                    "DI" -> "Director"
                    "ED" -> "Educator"
                    "EL" -> "Educational Leader"
                    "FE" -> "Float Educator"
                    "NS" -> "Nominated Supervisor"
                    "RL" -> "Room Leader"
                    "RP" -> "Responsible Person"
                    "ADM" -> "Administration"
                    "APO" -> "Approved Provider/Owner"
                    "DRL" -> "Deputy Room Leader"
                    "ECT" -> "Early Childhood Teacher (ECT)"
                    "OPS" -> "Operations Manager"
                    "CHEF" -> "Chef"
                    "CLEANER" -> "Cleaner"
                    else -> item
                }
                // Checked is set before checkability is turned off because Chip ignores setChecked
                // once it is not checkable. The result looks selected but cannot be toggled by the
                // user.
                chip.isChecked = true
                chip.isCheckable = false
                binding.chipGroupBottom.addView(chip)
            }
        }
        // Qualification is a single value shown in one fixed chip, not a list; an empty value
        // hides its section.
        val qualification = staff.qualification
        if (qualification.isEmpty()) {
            binding.layoutThird.visibility = View.GONE
        } else {
            binding.layoutThird.visibility = View.VISIBLE
            binding.chip.text = qualification
        }
        // Medical qualifications follow the same pattern as positions, into chipGroupTop, but
        // their text is shown as given with no code mapping.
        val medical = staff.medicalQualifications
        if (medical.isEmpty()) {
            binding.layoutFirst.visibility = View.GONE
        } else {
            binding.layoutFirst.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(requireContext())
            for (item in medical) {
                val chip = LayoutBinding.inflate(inflater, binding.chipGroupTop).root as Chip
                chip.id = View.generateViewId()
                chip.text = item
                chip.isChecked = true
                chip.isCheckable = false
                binding.chipGroupTop.addView(chip)
            }
        }
    }
}
