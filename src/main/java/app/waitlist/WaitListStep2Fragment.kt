/*
 * Collects the second wait-list step for up to two children by inflating the step-two layout,
 * checking that every required view is present and wrapping those views in an ExtendedFormBinding.
 * In onInitView, each child's five weekday check boxes are grouped into a list, the two age
 * spinners and two gender spinners are filled from string arrays, and WaitListClickListener
 * instances with kind 0 and kind 1 are attached to two clickable views. onInitView dereferences
 * binding with !!, so it throws if the binding has not been created yet. Finishing this step also
 * finishes the host activity.
 */
package app.waitlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomTextView
import app.ui.BaseFragment
import app.binding2.ExtendedFormBinding
import com.google.android.gms.internal.ads.na_2
import app.view.ViewProvider
import widget.setupSpinnerWithList

class WaitListStep2Fragment : BaseFragment<ExtendedFormBinding>() {

    /**
     * Both lists are lateinit, so reading either one before onInitView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var child1DayBoxes: List<CheckBox>
    lateinit var child2DayBoxes: List<CheckBox>

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExtendedFormBinding {
        // Passing false for attachToRoot means the container only supplies layout parameters, and
        // the inflated view is not added to it here.
        val root = inflater.inflate(R.layout.fragment_wait_list_step_2, container, false)

        // Finds a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T {
            // Java generics are erased, so a view of the wrong type is not caught by this cast;
            // the ClassCastException appears later, where the result is used as its declared type.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        // The toolbar lookup still fails with a named error if the layout has no toolbar, and the
        // value returned by na_2.b is ignored.
        val toolbar = requireChild<View>(R.id.layout_toolbar)
        na_2.b(toolbar)
        // Arguments are positional, so their order must match the ExtendedFormBinding constructor.
        // The inputs go in the order WaitListClickListener reads them: child 1 first name and
        // surname, child 2 surname and first name.
        // The layout root must be a RelativeLayout or the cast throws.
        return ExtendedFormBinding(
            root as RelativeLayout,
            requireChild(R.id.wait_list_step_2_btn_add),
            requireChild(R.id.wait_list_step_2_btn_next),
            requireChild(R.id.wait_list_step_2_cb_day_fri_1),
            requireChild(R.id.wait_list_step_2_cb_day_fri_2),
            requireChild(R.id.wait_list_step_2_cb_day_mon_1),
            requireChild(R.id.wait_list_step_2_cb_day_mon_2),
            requireChild(R.id.wait_list_step_2_cb_day_thu_1),
            requireChild(R.id.wait_list_step_2_cb_day_thu_2),
            requireChild(R.id.wait_list_step_2_cb_day_tue_1),
            requireChild(R.id.wait_list_step_2_cb_day_tue_2),
            requireChild(R.id.wait_list_step_2_cb_day_wed_1),
            requireChild(R.id.wait_list_step_2_cb_day_wed_2),
            requireChild(R.id.wait_list_step_2_edt_first_name_1),
            requireChild(R.id.wait_list_step_2_edt_sur_name_1),
            requireChild(R.id.wait_list_step_2_edt_sur_name_2),
            requireChild(R.id.wait_list_step_2_edt_first_name_2),
            requireChild(R.id.wait_list_step_2_ll_child_2),
            requireChild(R.id.wait_list_step_2_spn_age_1),
            requireChild(R.id.wait_list_step_2_spn_age_2),
            requireChild(R.id.wait_list_step_2_spn_gender_1),
            requireChild(R.id.wait_list_step_2_spn_gender_2),
        )
    }

    /**
     * INVISIBLE hides the right button but keeps its space, so the title does not shift. Each cast
     * throws ClassCastException if the toolbar view has a different type.
     */
    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        (toolbarBinding.rightButton as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.title as CustomTextView).setText(R.string.title_step_2)
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
    }

    override fun onInitView() {
        // Each list keeps a fixed order of five boxes. The property names follow the same pattern
        // in both lists (third, seventh, ninth, fifth, first against fourth, eighth, tenth, sixth,
        // second), so index i in one list matches index i in the other.
        child1DayBoxes = listOf(
            binding!!.thirdCheckBox,
            binding!!.seventhCheckBox,
            binding!!.ninthCheckBox,
            binding!!.fifthCheckBox,
            binding!!.firstCheckBox
        )
        child2DayBoxes = listOf(
            binding!!.fourthCheckBox,
            binding!!.eighthCheckBox,
            binding!!.tenthCheckBox,
            binding!!.sixthCheckBox,
            binding!!.secondCheckBox
        )

        // getStringArray throws Resources.NotFoundException if the array is missing. An empty
        // array leaves the spinners with no items, and each age spinner receives the same list
        // instance as the other.
        val ageData = resources.getStringArray(R.array.childAge).toList()
        val genderData = resources.getStringArray(R.array.childGender).toList()

        // Of the four spinners, second and first get the age items and fourth and third get the
        // gender items. All four use the same item and drop-down layouts.
        setupSpinnerWithList(
            baseActivity(),
            binding!!.secondSpinner,
            layoutId = R.layout.item_spn_input_style,
            dropDownLayoutId = R.layout.item_spn_daily,
            items = ageData
        )

        setupSpinnerWithList(
            baseActivity(),
            binding!!.fourthSpinner,
            layoutId = R.layout.item_spn_input_style,
            dropDownLayoutId = R.layout.item_spn_daily,
            items = genderData
        )

        setupSpinnerWithList(
            baseActivity(),
            binding!!.firstSpinner,
            layoutId = R.layout.item_spn_input_style,
            dropDownLayoutId = R.layout.item_spn_daily,
            items = ageData
        )

        setupSpinnerWithList(
            baseActivity(),
            binding!!.thirdSpinner,
            layoutId = R.layout.item_spn_input_style,
            dropDownLayoutId = R.layout.item_spn_daily,
            items = genderData
        )

        // The two listeners differ only in kind, 0 here and 1 below, and each keeps a reference to
        // this fragment.
        binding!!.firstClickText.setOnClickListener(
            WaitListClickListener(
                this,
                kind = 0
            )
        )

        binding!!.secondClickText.setOnClickListener(
            WaitListClickListener(
                this,
                kind = 1
            )
        )
    }

    /**
     * The base handling runs first, and then the host activity is finished, so the whole screen
     * closes rather than only this fragment.
     */
    override fun finishActivity() {
        super.finishActivity()
        baseActivity().finish()
    }
}
