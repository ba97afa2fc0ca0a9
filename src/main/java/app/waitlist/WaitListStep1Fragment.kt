/*
 * Builds the wait list step 1 screen, collects the parent's details and hands them to step 2.
 * createBinding inflates the layout and binds its views. onInitView then fills the relationship
 * spinner and wires the next button, and bindToolbarButtons sets up the toolbar. On a valid
 * submit, a new WaitListModel holding the relationship, contact details and parent names is placed
 * in step 2's arguments under "waitlist_entity". finishActivity also finishes the host activity.
 */
package app.waitlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewbinding.ViewBindings
import app.binding2.DetailsBinding2
import app.di.AttrRes
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.ui.BaseFragment
import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView

/**
 * Fragment for Step 1 of the Wait List process, handling basic registration details.
 */
class WaitListStep1Fragment : BaseFragment<DetailsBinding2>() {

    // --- Fragment Creation ---
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DetailsBinding2 {
        // attachToRoot is false, so the returned root has not yet been added to container.
        val view = inflater.inflate(LayoutRes.fragment_wait_list_step_1, container, false)
        // Each child is looked up in turn; the id last looked up names the missing view
        var id = ViewIds.layout_toolbar
        // The toolbar must be present, but it is not stored in the returned binding.
        val toolbar = ViewBindings.findChildViewById<View>(view, id)
        if (toolbar != null) {
            com.google.android.gms.internal.ads.na_2.b(toolbar)
            // The id is reassigned before each lookup, so a missing later view is the one named in
            // the exception; a missing phone field, for example, reports
            // wait_list_step_1_edt_phone.
            id = ViewIds.wait_list_step_1_btn_next
            val btnNext = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
            if (btnNext != null) {
                id = ViewIds.wait_list_step_1_edt_email
                val edtEmail = ViewBindings.findChildViewById(view, id) as CustomEditText?
                if (edtEmail != null) {
                    id = ViewIds.wait_list_step_1_edt_first_name
                    val edtFirstName = ViewBindings.findChildViewById(view, id) as CustomEditText?
                    if (edtFirstName != null) {
                        id = ViewIds.wait_list_step_1_edt_phone
                        val edtPhone = ViewBindings.findChildViewById(view, id) as CustomEditText?
                        if (edtPhone != null) {
                            id = ViewIds.wait_list_step_1_edt_sur_name
                            val edtSurname = ViewBindings.findChildViewById(view, id) as CustomEditText?
                            if (edtSurname != null) {
                                id = ViewIds.wait_list_step_1_spn_relationship
                                val spnRelationship = ViewBindings.findChildViewById(view, id) as Spinner?
                                if (spnRelationship != null) {
                                    // Casting the root to RelativeLayout throws ClassCastException
                                    // if the layout's root is any other view type.
                                    return DetailsBinding2(
                                        view as RelativeLayout,
                                        btnNext,
                                        edtEmail,
                                        edtFirstName,
                                        edtPhone,
                                        edtSurname,
                                        spnRelationship,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * After the base behaviour runs, this also finishes the activity hosting the fragment.
     */
    override fun finishActivity() {
        super.finishActivity()
        requireBaseActivity().finish()
    }

    // --- Initialization Logic ---
    override fun onInitView() {
        // Set up the relationship spinner and tint
        val relationshipOptions: List<String> =
            resources.getStringArray(AttrRes.childRelationship).toList()

        // The base activity supplies the context for both the adapter and the tint colour.
        val context: Context = requireBaseActivity()
        val spinner: Spinner = binding!!.spnRelationship

        // item_spn_input_style lays out the closed spinner, and item_spn_daily lays out its
        // dropdown rows.
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            context,
            LayoutRes.item_spn_input_style,
            relationshipOptions,
        ).apply { setDropDownViewResource(LayoutRes.item_spn_daily) }

        spinner.adapter = adapter

        // Tints the spinner's existing background in place with colorPrimary, using SRC_ATOP.
        val background: Drawable = spinner.background
        background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP)
        )

        binding!!.btnNext.setOnClickListener {
            val currentBinding = binding!!
            // The names are checked before the contact fields, and || short-circuits, so each tap
            // validates only up to the first failing field. An invalid first name, for example,
            // leaves surname, email and phone unchecked.
            if (!AppHelper.validate(true, currentBinding.edtFirstName) ||
                !AppHelper.validate(true, currentBinding.edtSurname)
            ) return@setOnClickListener
            if (
                !AppHelper.validate(true, currentBinding.edtEmail) ||
                !AppHelper.validate(true, currentBinding.edtPhone)
            ) return@setOnClickListener

            // Uses the spinner's current item, taken from the childRelationship array bound above.
            val relationship: String = currentBinding.spnRelationship.selectedItem.toString()
            // A default model is copied so that only these five fields are set. The text inputs
            // are trimmed, but the spinner value is not.
            val entity = WaitListModel().copy(
                relationship = relationship,
                email = currentBinding.edtEmail.text.toString().trim(),
                phone = currentBinding.edtPhone.text.toString().trim(),
                parentFirstName = currentBinding.edtFirstName.text.toString().trim(),
                parentSurName = currentBinding.edtSurname.text.toString().trim()
            )

            // The model goes into step 2's arguments under "waitlist_entity", the key
            // WaitListClickListener reads back when the form is submitted.
            val newStep2Fragment = WaitListStep2Fragment().apply {
                val data = Bundle().also {
                    it.putParcelable("waitlist_entity", entity)
                }
                arguments = data
            }

            requireBaseActivity().addFragment(newStep2Fragment, true)
        }
    }

    /**
     * Both toolbar buttons are hidden on this step. The left button still gets the back icon, but
     * it stays invisible.
     */
    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        (toolbarBinding.leftButton as AppCompatImageButton).setVisibility(View.INVISIBLE)
        (toolbarBinding.rightButton as AppCompatImageButton).setVisibility(View.INVISIBLE)
        (toolbarBinding.titleView as CustomTextView).setText(StringResources.title_step_1)
        (toolbarBinding.leftButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }
}
