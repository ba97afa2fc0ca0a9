/*
 * Loads the details of the user whose id is in preferences into sixteen text fields, and sends the
 * edited values back. initData reads centre id, user id and token from preferences and starts
 * collecting the repository's details flow into EmployeeDetailsStateCollector. initListeners
 * attaches EmployeeDetailsObserver instances to viewModel.uiState and viewModel.events.
 * navigateToLoginScreen checks four required fields, builds an EmployeeModel and runs
 * UpdateStaffAction, passing its results to EmployeeDetailsEventCollector. Every method after
 * inflateBinding reads its views through binding, so inflation has to succeed first.
 */
package au.com.dortelio.ui.employeedetails

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import app.view.ViewProvider
import flows.BlockFlow
import app.menu.ClickHandler
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.EditTextGridLayout
import coroutines.CoroutineDispatchers
import app.employee.EmployeeDetailsEventCollector
import app.employee.EmployeeDetailsObserver
import app.employee.EmployeeDetailsStateCollector
import flow.FlowUtils
import app.dortelio.helper.AppHelper
import app.model.EmployeeModel
import flows.OnEachFlow
import app.sync.UpdateStaffAction
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import text.StringUtils
import app.ui.click.UiUtils as ActivityUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class EmployeeDetailsActivity :
    Hilt_EmployeeDetailsActivity<EditTextGridLayout>() {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity.
     * It therefore outlives configuration changes, while this activity instance does not.
     */
    private val viewModel: EmployeeDetailsViewModel by viewModels()
    override fun inflateBinding(): EditTextGridLayout {
        val view = layoutInflater.inflate(LayoutRes.activity_employee_details, null, false)
        // id of the child view that is checked last, reported when it is missing
        var id = ViewIds.employee_details_edt_address
        // Lookups run in a fixed order: the sixteen edit fields, then the banner container, then
        // the toolbar. Any failure skips every later lookup and falls through to the throw at the
        // end, with id naming the first view not found.
        val edtAddress = ViewBindings.findChildViewById(view, id) as CustomEditText?
        if (edtAddress != null) {
            id = ViewIds.employee_details_edt_bank_account
            val edtBankAccount = ViewBindings.findChildViewById(view, id) as CustomEditText?
            if (edtBankAccount != null) {
                id = ViewIds.employee_details_edt_bsb
                val edtBsb = ViewBindings.findChildViewById(view, id) as CustomEditText?
                if (edtBsb != null) {
                    id = ViewIds.employee_details_edt_dob
                    val edtDob = ViewBindings.findChildViewById(view, id) as CustomEditText?
                    if (edtDob != null) {
                        id = ViewIds.employee_details_edt_email
                        val edtEmail = ViewBindings.findChildViewById(view, id) as CustomEditText?
                        if (edtEmail != null) {
                            id = ViewIds.employee_details_edt_emer_contact
                            val edtEmerContact = ViewBindings.findChildViewById(view, id) as CustomEditText?
                            if (edtEmerContact != null) {
                                id = ViewIds.employee_details_edt_emer_number
                                val edtEmerNumber = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                if (edtEmerNumber != null) {
                                    id = ViewIds.employee_details_edt_first_name
                                    val edtFirstName = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                    if (edtFirstName != null) {
                                        id = ViewIds.employee_details_edt_next_kin
                                        val edtNextKin = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                        if (edtNextKin != null) {
                                            id = ViewIds.employee_details_edt_phone
                                            val edtPhone = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                            if (edtPhone != null) {
                                                id = ViewIds.employee_details_edt_postcode
                                                val edtPostcode = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                                if (edtPostcode != null) {
                                                    id = ViewIds.employee_details_edt_state
                                                    val edtState = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                                    if (edtState != null) {
                                                        id = ViewIds.employee_details_edt_suburb
                                                        val edtSuburb = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                                        if (edtSuburb != null) {
                                                            id = ViewIds.employee_details_edt_sur_name
                                                            val edtSurName = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                                            if (edtSurName != null) {
                                                                id = ViewIds.employee_details_edt_tfn
                                                                val edtTfn = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                                                if (edtTfn != null) {
                                                                    id = ViewIds.employee_details_edt_usi
                                                                    val edtUsi = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                                                    if (edtUsi != null) {
                                                                        id = ViewIds.fragment_banner_ads
                                                                        // The banner container must exist for inflation to
                                                                        // succeed, but it is not kept in the binding.
                                                                        if ((ViewBindings.findChildViewById(view, id) as FragmentContainerView?) != null) {
                                                                            id = ViewIds.layout_toolbar
                                                                            val toolbar: View? = ViewBindings.findChildViewById(view, id)
                                                                            if (toolbar != null) {
                                                                                na_2.b(toolbar)
                                                                                // Arguments are positional, so their order must
                                                                                // match the EditTextGridLayout constructor. All
                                                                                // sixteen fields share one type, so swapping two
                                                                                // would still compile but would bind each name to
                                                                                // the wrong view.
                                                                                return EditTextGridLayout(
                                                                                    view as RelativeLayout,
                                                                                    edtAddress,
                                                                                    edtBankAccount,
                                                                                    edtBsb,
                                                                                    edtDob,
                                                                                    edtEmail,
                                                                                    edtEmerContact,
                                                                                    edtEmerNumber,
                                                                                    edtFirstName,
                                                                                    edtNextKin,
                                                                                    edtPhone,
                                                                                    edtPostcode,
                                                                                    edtState,
                                                                                    edtSuburb,
                                                                                    edtSurName,
                                                                                    edtTfn,
                                                                                    edtUsi
                                                                                )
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
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when some required view is missing. The activity then fails during
        // inflation instead of working with a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun navigateToLoginScreen() {
        // Only first name, surname, date of birth and email are checked, in that order. The ||
        // chain stops at the first field that fails, so the fields after it are not validated on
        // that tap, and nothing is sent.
        if (!AppHelper.validateField(true, binding.edtFirstName)
            || !AppHelper.validateField(true, binding.edtSurName)
            || !AppHelper.validateField(true, binding.edtDob)
            || !AppHelper.validateField(true, binding.edtEmail)
        ) return

        // Text is read from all sixteen fields, including optional ones the user left empty. Those
        // reach EmployeeModel as whatever textOf returns for them.
        val firstName = StringUtils.textOf(binding.edtFirstName)
        val surName = StringUtils.textOf(binding.edtSurName)
        val dob = StringUtils.textOf(binding.edtDob)
        val address = StringUtils.textOf(binding.edtAddress)
        val suburb = StringUtils.textOf(binding.edtSuburb)
        val state = StringUtils.textOf(binding.edtState)
        val postCode = StringUtils.textOf(binding.edtPostcode)
        val email = StringUtils.textOf(binding.edtEmail)
        val emergencyContact = StringUtils.textOf(binding.edtEmerContact)
        val emergencyNumber = StringUtils.textOf(binding.edtEmerNumber)
        val nextOfKin = StringUtils.textOf(binding.edtNextKin)
        val tfns = StringUtils.textOf(binding.edtTfn)
        val bankBsb = StringUtils.textOf(binding.edtBsb)
        val bankAccount = StringUtils.textOf(binding.edtBankAccount)
        val phone = StringUtils.textOf(binding.edtPhone)
        val usi = StringUtils.textOf(binding.edtUsi)
        // All arguments are strings passed by position, so their order must match EmployeeModel's
        // parameters exactly. A swap would compile and send values under the wrong fields.
        val staffDetailsRequest =
            EmployeeModel(
                firstName,
                surName,
                dob,
                address,
                suburb,
                state,
                postCode,
                email,
                emergencyContact,
                emergencyNumber,
                nextOfKin,
                tfns,
                bankBsb,
                bankAccount,
                phone,
                usi
            )

        // A missing key and a null prefs object both yield an empty string. The request is then
        // still built and sent with empty ids or token.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val profileId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val accessToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

        val repository = viewModel.staffRepository
        val updateAction =
            UpdateStaffAction(repository, centreId, profileId, accessToken, staffDetailsRequest)
        // UpdateStaffAction is wrapped in a BlockFlow and then shifted onto
        // CoroutineDispatchers.io with FlowUtils.flowOn.
        val updateFlow = BlockFlow(updateAction)
        CoroutineDispatchers.dispatcher
        val dispatchedFlow = FlowUtils.flowOn(updateFlow, CoroutineDispatchers.io)
        // Each emitted value is handed, together with the view model, to
        // EmployeeDetailsEventCollector. Every tap that passes validation starts a new collection,
        // and nothing here cancels an earlier one, so repeated taps send repeated updates.
        FlowUtils.launchIn(
            OnEachFlow(dispatchedFlow) { EmployeeDetailsEventCollector(it, viewModel) },
            z0_2.j(viewModel)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActivityUtils.setAdjustResize(this)

        // These are the same three preference keys the send path uses, with the same empty-string
        // fallback.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val profileId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val accessToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // profileId fills both the second and the fourth argument of getEmployeeDetails.
        val detailsFlow =
            viewModel.employeeRepository.getEmployeeDetails(centreId, profileId, accessToken, profileId)
        // Loading starts as soon as initData runs. The results go through
        // EmployeeDetailsStateCollector rather than being written to the fields here.
        FlowUtils.launchIn(
            OnEachFlow(detailsFlow) { EmployeeDetailsStateCollector(it, viewModel) },
            z0_2.j(viewModel)
        )
    }

    override fun initListeners() {
        // Two separate EmployeeDetailsObserver instances, built with 0 and 1, are attached to
        // uiState and events respectively. Each number must stay paired with its stream.
        z0_2.a(viewModel.uiState).e(this, EmployeeDetailsObserver(this, 0))
        z0_2.a(viewModel.events).e(this, EmployeeDetailsObserver(this, 1))
    }

    override fun initObservers() {
        // today's date as the hint of the date of birth field
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        binding.edtDob.setHint(date)
        // Taps on the date of birth field go to a ClickHandler that is built with this activity.
        // The hint set above only shows while the field is empty.
        binding.edtDob.setOnClickListener(
            ClickHandler(
                28,
                this
            )
        )
    }

    /**
     * The base class's setup runs first, and this method then sets the icons and title on the
     * toolbar views.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.leftIconToolbar as AppCompatImageButton)
            .setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.rightIconToolbar as AppCompatImageButton)
            .setImageResource(DrawableRes.ic_action_send)
        (toolbarBinding.titleToolbar as CustomTextView)
            .setText(StringResources.my_employee_details)
    }

    companion object {
        @JvmField
        val initialMode = 0

    }

}
