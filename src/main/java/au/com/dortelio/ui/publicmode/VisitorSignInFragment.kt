/*
 * Builds a visitor sign-in screen. createBinding inflates the layout, checks that every required
 * child view is present and packs the used ones into a SignatureFormBinding3. onInitView reads the
 * stored user id, centre id and token, runs a regular-visitor fetch on the IO dispatcher and hands
 * each emission to the view model's signInVisitor. onInitFlows observes the view model's
 * signInFlow and resultFlow for the life of the view. submitSignIn gathers the form text and the
 * signature bitmap into a submission flow that feeds visitorSignInState. Every method that reads
 * binding uses !!, so it must run only while a binding is held.
 */
package au.com.dortelio.ui.publicmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import app.barchart.ClickDispatcher as ViewClickListener
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.internal.ads.na_2
import coroutines.CoroutineDispatchers
import app.ui.CropRequest
import app.ui.ResultContract
import data.RegularVisitorsFetch
import data.VisitorSignInSubmit
import app.binding2.SignatureFormBinding3
import app.error.ApiError
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import flows.OnEachFlow
import flows.BlockFlow as SuspendFlow
import flow.FlowUtils
import app.dortelio.helper.AppHelper
import java.util.Locale
import app.publicmode.PermissionResultCallback
import app.publicmode.VisitorObserver
import app.publicmode.signInVisitor
import app.publicmode.VisitorSignInFragmentBase
import app.publicmode.visitorSignInState

class VisitorSignInFragment :
    VisitorSignInFragmentBase<SignatureFormBinding3>() {
    /**
     * Created lazily by viewModels() and scoped to this fragment, so it survives configuration
     * changes. Its viewModelScope runs both the visitor fetch and the submission.
     */
    private val viewModel: VisitorSignInViewModel by viewModels()
    /**
     * Both launchers are registered as field initialisers, which registerForActivityResult
     * requires before the fragment is created. The two launchers differ only in the numbers given
     * to ResultContract and PermissionResultCallback: 4 and 0 here, 0 and 1 for cropLauncher.
     */
    val requestLauncher: ActivityResultLauncher<Any?> =
        registerForActivityResult(ResultContract(4), PermissionResultCallback(this, 0))
    /**
     * Launched only by launchImageCropper, which passes it a CropRequest.
     */
    val cropLauncher: ActivityResultLauncher<Any?> =
        registerForActivityResult(ResultContract(0), PermissionResultCallback(this, 1))

    /**
     * Looks up each required child in a fixed order and keeps the id of the view being checked in
     * id. The first lookup that returns null falls through the nested ifs to the throw, so the
     * message names that view. For example, if edt_company is absent, id still holds
     * R.id.edt_company when the chain ends.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SignatureFormBinding3 {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        // attachToRoot is false, so the root is not added to container here; it is returned inside
        // the binding.
        val view = layoutInflater.inflate(
            R.layout.fragment_visitor_sign_in,
            container,
            false
        )
        var id = R.id.btn_sign_in
        val btnSignIn = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
        if (btnSignIn != null) {
            id = R.id.edt_comment
            val edtComment = ViewBindings.findChildViewById(view, id) as CustomEditText?
            if (edtComment != null) {
                id = R.id.edt_company
                val edtCompany = ViewBindings.findChildViewById(view, id) as CustomEditText?
                if (edtCompany != null) {
                    id = R.id.edt_contact
                    val edtContact = ViewBindings.findChildViewById(view, id) as CustomEditText?
                    if (edtContact != null) {
                        id = R.id.edt_name
                        val edtName = ViewBindings.findChildViewById(view, id) as CustomEditText?
                        if (edtName != null) {
                            id = R.id.edt_wwc_number
                            val edtWwcNumber = ViewBindings.findChildViewById(view, id) as CustomEditText?
                            if (edtWwcNumber != null) {
                                id = R.id.layout_toolbar
                                val toolbar: View? = ViewBindings.findChildViewById(view, id)
                                if (toolbar != null) {
                                    // na_2.b is called with the toolbar view and its result is not
                                    // kept; the checks then go on.
                                    na_2.b(toolbar)
                                    id = R.id.lb_add
                                    // The labels lb_add, lb_comment, lb_company, lb_name,
                                    // lb_signature and lb_wwc_number are only checked for presence
                                    // and are not stored in the binding. Removing any of them from
                                    // the layout still makes createBinding throw.
                                    if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                        id = R.id.lb_comment
                                        if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                            id = R.id.lb_company
                                            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                                id = R.id.lb_name
                                                if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                                    id = R.id.lb_regular_visitors
                                                    val lbRegularVisitors =
                                                        ViewBindings.findChildViewById(view, id) as CustomTextView?
                                                    if (lbRegularVisitors != null) {
                                                        id = R.id.lb_signature
                                                        if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                                            id = R.id.lb_wwc_number
                                                            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                                                id = R.id.signature_view
                                                                val signatureView =
                                                                    ViewBindings.findChildViewById(view, id) as SignatureView?
                                                                if (signatureView != null) {
                                                                    id = R.id.spn_regular_visitors
                                                                    val spnRegularVisitors =
                                                                        ViewBindings.findChildViewById(view, id) as Spinner?
                                                                    if (spnRegularVisitors != null) {
                                                                        // The root is cast to NestedScrollView, so the
                                                                        // layout's top-level element must be that type or
                                                                        // the cast throws ClassCastException.
                                                                        return SignatureFormBinding3(
                                                                            view as NestedScrollView,
                                                                            btnSignIn,
                                                                            edtComment,
                                                                            edtCompany,
                                                                            edtContact,
                                                                            edtName,
                                                                            edtWwcNumber,
                                                                            lbRegularVisitors,
                                                                            signatureView,
                                                                            spnRegularVisitors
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
        // Reached only when a lookup returned null. getResourceName turns the id left in id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each preference falls back to the empty string both when prefs is null and when the key is
     * absent, so the fetch always receives non-null strings.
     */
    override fun onInitView() {
        val centreUserId =
            AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId =
            AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val accessToken =
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // The fetch is wrapped in a flow and moved to Dispatchers.IO with flowOn, so its upstream
        // work runs off the main thread. It is launched in viewModelScope, so it outlives view
        // recreation and is cancelled when the view model is cleared.
        val visitors = SuspendFlow(
            RegularVisitorsFetch(
                viewModel.visitorRepository,
                centreId,
                centreUserId,
                accessToken,
                null
            )
        )
        // Reads the dispatcher holder first so it is initialised before the background dispatcher is used
        CoroutineDispatchers.defaultDispatcher
        val backgroundVisitors = FlowUtils.flowOn(visitors, Dispatchers.IO)
        FlowUtils.launchIn(
            OnEachFlow(backgroundVisitors) { viewModel.signInVisitor(it as ApiError) },
            viewModel.viewModelScope
        )
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * a new pair is attached each time the view is created. VisitorObserver is built with 0 for
     * signInFlow and 1 for resultFlow.
     */
    override fun onInitFlows() {
        viewModel.signInFlow.asLiveData().observe(
            viewLifecycleOwner, VisitorObserver(this, 0)
        )
        viewModel.resultFlow.asLiveData().observe(
            viewLifecycleOwner, VisitorObserver(this, 1)
        )
    }

    override fun onInitObservers() {
        // binding!! throws NullPointerException if this runs while no binding is held.
        binding!!.reasonToVisit.setHint(R.string.reason_to_visit)
        // Inserts the visitor string into the signature_of format using Locale.US, so any numbers
        // in the template are formatted the same on every device locale.
        binding!!.signatureView.setHint(
            String.format(
                Locale.US,
                getString(R.string.signature_of),
                getString(R.string.visitor)
            )
        )
        // ClickDispatcher receives 23 and this fragment; the sign-out screen gives the same class
        // 24.
        binding!!.actionText.setOnClickListener(
            ViewClickListener(23, this)
        )
    }

    /**
     * Starts the crop request through cropLauncher. The result is delivered to the
     * PermissionResultCallback that was registered with index 1.
     */
    fun launchImageCropper() {
        // The decompiled call passed only the first option (gallery as an image source, true) and
        // left every other one at its default.
        val options = CropImageOptions(true)
        cropLauncher.launch(CropRequest(options))
    }

    /**
     * Reads every text field before touching the signature. Empty fields are passed on as empty
     * strings and are not rejected here.
     */
    fun submitSignIn(title: String) {
        val phoneNumber = binding!!.phoneInput.text.toString()
        val company = binding!!.addressInput.text.toString()
        val invoice = binding!!.dateInput.text.toString()
        val reason = binding!!.reasonToVisit.text.toString()
        val email = binding!!.emailInput.text.toString()
        // If reading the signature bitmap throws, the method returns without submitting and shows
        // nothing to the user.
        val signature = try {
            binding!!.signatureView.getSignaturePad().signatureBitmap
        } catch (e: Exception) {
            return
        }
        // Uses the same empty-string fallback as onInitView. Only the centre name and centre id
        // are read here, not the user id or token.
        val centreName =
            AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
        val centreId =
            AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        // title comes first, then the repository, the two centre values and the five form texts in
        // the order they were read above. signature!! throws if the bitmap is null, and the last
        // three arguments are passed as null.
        val submission = SuspendFlow(
            VisitorSignInSubmit(
                title,
                viewModel.signInRepository,
                centreName,
                centreId,
                phoneNumber,
                company,
                invoice,
                reason,
                email,
                signature!!,
                null,
                null,
                null
            )
        )
        // Unlike onInitView, no flowOn is applied, so the submission runs on viewModelScope's own
        // dispatcher, which is Dispatchers.Main.immediate. Each emission is cast to ApiError and
        // passed to visitorSignInState.
        FlowUtils.launchIn(
            OnEachFlow(submission) { viewModel.visitorSignInState(it as ApiError) },
            viewModel.viewModelScope
        )
    }
}
