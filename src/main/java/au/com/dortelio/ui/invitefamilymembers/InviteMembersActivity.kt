/*
 * Builds the invite-family-members screen: it inflates the layout, checks that each required child
 * view exists and wraps the inputs in a FormInputBinding. Its setup hooks then fill the two
 * spinners, observe the view model's events and set the toolbar's icons and title. When
 * navigateToLoginScreen runs, it reads the three text inputs and both spinner selections and
 * passes them to the view model's prepareInviteFamilyMembers.
 */
package au.com.dortelio.ui.invitefamilymembers

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.di.AttrRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import report.ui.ReportCallback
import app.view.ViewProvider
import app.binding2.FormInputBinding

@AndroidEntryPoint
class InviteMembersActivity : Hilt_InviteMembersActivity<FormInputBinding>() {

    /**
     * Created on first access by the androidx viewModels delegate and kept across configuration
     * changes.
     */
    private val viewModel: InviteMembersViewModel by viewModels()

    override fun inflateBinding(): FormInputBinding {
        // Inflated with no parent and not attached. The root is cast to LinearLayout further down,
        // so the layout's root view must be one.
        val view = layoutInflater.inflate(LayoutRes.activity_invite_family_members, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var viewId = ViewIds.add_message_ll_bottom
        // The scroll view and the banner container are only checked for presence; neither is
        // passed to the binding.
        if (ViewBindings.findChildViewById(view, viewId) as NestedScrollView? != null) {
            viewId = ViewIds.fragment_banner_ads
            if (ViewBindings.findChildViewById(view, viewId) as FragmentContainerView? != null) {
                viewId = ViewIds.invite_members_edt_email
                val emailInput = ViewBindings.findChildViewById(view, viewId) as CustomEditText?
                if (emailInput != null) {
                    viewId = ViewIds.invite_members_edt_first_name
                    val firstNameInput = ViewBindings.findChildViewById(view, viewId) as CustomEditText?
                    if (firstNameInput != null) {
                        viewId = ViewIds.invite_members_edt_surname
                        val surnameInput = ViewBindings.findChildViewById(view, viewId) as CustomEditText?
                        if (surnameInput != null) {
                            viewId = ViewIds.invite_members_spn_access
                            val accessSpinner = ViewBindings.findChildViewById(view, viewId) as Spinner?
                            if (accessSpinner != null) {
                                viewId = ViewIds.invite_members_spn_relationship
                                val relationshipSpinner = ViewBindings.findChildViewById(view, viewId) as Spinner?
                                if (relationshipSpinner != null) {
                                    viewId = ViewIds.layout_toolbar
                                    val toolbarView = ViewBindings.findChildViewById(view, viewId) as View?
                                    if (toolbarView != null) {
                                        na_2.b(toolbarView)
                                        // Reached only when all seven lookups succeed.
                                        return FormInputBinding(
                                            view as LinearLayout,
                                            emailInput,
                                            firstNameInput,
                                            surnameInput,
                                            accessSpinner,
                                            relationshipSpinner
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the id of the lookup that failed. For example, if the surname input
        // is missing, viewId is invite_members_edt_surname and the message names that resource.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initObservers() {
        // Both spinners use the same item layout but get their entries from different attributes.
        // The spinner filled with the relative entries is the one whose selection is later sent as
        // the relationship.
        AppHelper.setupSpinner(this, binding.secondSpinner, LayoutRes.item_spn_reflection, AttrRes.inviteMemberRelative)
        AppHelper.setupSpinner(this, binding.firstSpinner, LayoutRes.item_spn_reflection, AttrRes.inviteMemberAccess)
    }

    override fun initListeners() {
        // Observed with this activity as the lifecycle owner, so the callback only receives events
        // while the activity is active.
        z0_2.a(viewModel.eventsView)
            .observe(this, ReportCallback(5, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // Each toolbar view is cast before use, so the buttons must be AppCompatImageButton and
        // the title a CustomTextView, or a ClassCastException follows.
        with(this.toolbarBinding) {
            (rightButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_send)
            (leftButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (titleText as CustomTextView).setText(StringResources.invite_family_members)
        }
    }

    /**
     * Values are read at call time: the text of each input and the toString of each spinner's
     * current selection. The first input is sent as the email, the second as the first name and
     * the third as the surname.
     */
    override fun navigateToLoginScreen() {
        viewModel.prepareInviteFamilyMembers(
            firstName = binding.secondInput.text.toString(),
            surname = binding.thirdInput.text.toString(),
            email = binding.firstInput.text.toString(),
            relationship = binding.secondSpinner.selectedItem.toString(),
            access = binding.firstSpinner.selectedItem.toString()
        )
    }
}
