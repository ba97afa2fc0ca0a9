package app.attendance2

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.auth.AuthFlow
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.postdetail.EditorActionListener
import app.sync.userLoad
import app.view.ViewProvider
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.home.HomeViewModel
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import com.google.android.gms.internal.ads.na_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * PIN sign-in of AuthActivity (PIN mode): the PIN reopens the signed-in account; staff also get
 * the centre in/out, room sign-in and responsible person options, with the responsible person
 * shown below and refreshed every five minutes.
 */
class PinFragment : HiltBaseFragment<ViewProvider>() {

    /** Set by the Hilt base. */
    lateinit var authManager: AuthFlow

    val homeViewModel: HomeViewModel by viewModels(ownerProducer = FragmentLambda(this, 0))
    val trackViewModel: TrackViewModel by viewModels(ownerProducer = FragmentLambda(this, 1))

    /** The dialog open on this screen (signature, room or centre PIN), dismissed on a result. */
    var alertDialog: Dialog? = null

    lateinit var pinInput: CustomEditText
    lateinit var submitButton: CustomClickTextView
    lateinit var optionsLayout: LinearLayout

    private var refreshJob: Job? = null


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewProvider {
        val root = inflater.inflate(LayoutRes.fragment_pin, container, false)
        // id holds the view being looked up, so a missing one is named in the exception.
        var id = ViewIds.layout_toolbar
        val toolbar = ViewBindings.findChildViewById<View>(root, id)
        if (toolbar != null) {
            na_2.b(toolbar)
            id = ViewIds.pin_edt_code
            val edtCode = ViewBindings.findChildViewById(root, id) as CustomEditText?
            if (edtCode != null) {
                id = ViewIds.btn_submit
                val btnSubmit = ViewBindings.findChildViewById(root, id) as CustomClickTextView?
                if (btnSubmit != null) {
                    id = ViewIds.fr_pin_ll_options
                    val llOptions = ViewBindings.findChildViewById(root, id) as LinearLayout?
                    if (llOptions != null) {
                        id = ViewIds.fr_pin_ll_centre
                        val llCentre = ViewBindings.findChildViewById(root, id) as LinearLayout?
                        if (llCentre != null) {
                            id = ViewIds.fr_pin_ll_room
                            val llRoom = ViewBindings.findChildViewById(root, id) as LinearLayout?
                            if (llRoom != null) {
                                id = ViewIds.fr_pin_ll_rp
                                val llRp = ViewBindings.findChildViewById(root, id) as LinearLayout?
                                if (llRp != null) {
                                    id = ViewIds.ll_responsive_person
                                    if (ViewBindings.findChildViewById(root, id) as FragmentContainerView? != null) {
                                        pinInput = edtCode
                                        submitButton = btnSubmit
                                        optionsLayout = llOptions
                                        // AttendanceClickListener: 0 submit, 1 responsible person
                                        // signature, 2 room sign-in, 3 centre in/out.
                                        btnSubmit.setOnClickListener(AttendanceClickListener(this, 0))
                                        llRp.setOnClickListener(AttendanceClickListener(this, 1))
                                        llRoom.setOnClickListener(AttendanceClickListener(this, 2))
                                        llCentre.setOnClickListener(AttendanceClickListener(this, 3))
                                        return ViewProvider { root }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val name = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onInitView() {
        // Parents only sign in; the staff options stay hidden for them.
        optionsLayout.visibility = if (AppHelper.isParentUser()) View.GONE else View.VISIBLE
        // Any mode above 5 is the PIN field's Done action.
        pinInput.setOnEditorActionListener(EditorActionListener(6, this))
    }

    override fun onInitFlows() {
        // AttendanceObserver: 0 the signed-in user, 1 on duty, 2 the rooms, 3 the check-in result.
        homeViewModel.state.asLiveData().observe(this, AttendanceObserver(this, 0))
        homeViewModel.extraState.asLiveData().observe(this, AttendanceObserver(this, 1))
        homeViewModel.events.asLiveData().observe(this, AttendanceObserver(this, 2))
        homeViewModel.extraEvents.asLiveData().observe(this, AttendanceObserver(this, 3))
    }

    /** Signs in with the PIN typed; fewer than four characters only refocuses the field. */
    fun submitPin() {
        val pin = pinInput.text.toString()
        if (pin.length < 4) {
            pinInput.requestFocus()
            return
        }
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val vm = homeViewModel
        vm.recordRepository.userLoad(userId, pin, token)
            .onEach { vm.handleResult(vm.mutableState, it as ApiError) }
            .launchIn(vm.viewModelScope)
    }

    /** Reloads the responsible person shown below the options. */
    fun refreshResponsivePerson() {
        // A missing or not yet attached fragment is skipped.
        try {
            (childFragmentManager.findFragmentById(ViewIds.ll_responsive_person) as ResponsivePersonFragment?)
                ?.fetchUserDetails()
        } catch (e: Exception) {
        }
    }

    /** Shows the server's message, if it sent one. */
    fun showError(message: String?) {
        if (!message.isNullOrEmpty()) showMessage(message)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the responsible person after a second, then every five minutes.
        if (refreshJob == null) {
            refreshJob = lifecycleScope.launch(block = AttendanceRetryCoroutine(false, this))
        }
    }

    override fun onStop() {
        super.onStop()
        refreshJob?.cancel()
        refreshJob = null
        alertDialog?.dismiss()
    }
}
