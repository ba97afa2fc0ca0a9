/*
 * Runs the public-mode home screen built around a PIN field. It checks the layout view by view. It
 * asks the view model for items based on whether a tablet layout resolved and whether phone-number
 * check-in is enabled. It sends six view-model flows to one observer class told apart by an index.
 * The submit button, text changes and the keyboard action lead to submitPin, which passes the PIN
 * and the saved centre ID to authorizePin. onStart launches a job that refreshes the
 * responsive-person child fragment, and onStop cancels both jobs and dismisses the PIN dialog.
 */
package au.com.dortelio.ui.publicmode

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import au.com.dortelio.R
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import app.binding2.ClickEditLayout
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.postdetail.EditorActionListener as AttendanceActionListener
import app.publicmode.HomeFragmentBase
import app.publicmode.PublicModeObserver as PublicModeHomeObserver
import app.publicmode.PublicModeClickListener as PublicModeSubmitPinOnClickListener
import app.publicmode.PublicModeTextWatcher as PublicModeSubmitPinTextWatcher

class PublicModeHomeFragment : HomeFragmentBase<ClickEditLayout>() {

    companion object {
        @JvmStatic
        fun getBinding(fragment: PublicModeHomeFragment): ClickEditLayout {
            return fragment.binding
        }

        @JvmStatic
        fun refreshResponsivePerson(fragment: PublicModeHomeFragment) {
            // Looks up the child in the responsive-person container and asks it to fetch user
            // details; a null lookup does nothing, and any exception, including a failed cast, is
            // swallowed.
            try {
                (fragment.childFragmentManager.findFragmentById(R.id.ll_responsive_person) as ResponsivePersonFragment?)?.fetchUserDetails()
            } catch (e: Exception) {
            }
        }

    }

    /**
     * ownerProducer returns this fragment, so the view model is scoped to the fragment rather than
     * the activity.
     */
    val viewModel by viewModels<PublicModeHomeViewModel>(ownerProducer = { this })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ClickEditLayout {
        val rootView = inflater.inflate(R.layout.fragment_public_mode, container, false)
        // missingId tracks the view being checked, so the exception names the first absent one;
        // only the submit button, PIN field and home list go into the binding, and the other views
        // are only checked for presence.
        var missingId = R.id.btn_submit
        val btnSubmit: CustomClickTextView? = ViewBindings.findChildViewById(rootView, missingId)
        if (btnSubmit != null) {
            missingId = R.id.edt_code
            val edtCode: CustomEditText? = ViewBindings.findChildViewById(rootView, missingId)
            if (edtCode != null) {
                missingId = R.id.layout_toolbar
                val toolbarView: View? = ViewBindings.findChildViewById(rootView, missingId)
                if (toolbarView != null) {
                    na_2.b(toolbarView)
                    missingId = R.id.lb_enter_pin
                    val lbEnterPin: CustomTextView? = ViewBindings.findChildViewById(rootView, missingId)
                    if (lbEnterPin != null) {
                        missingId = R.id.ll_responsive_person
                        val responsivePerson: FragmentContainerView? = ViewBindings.findChildViewById(rootView, missingId)
                        if (responsivePerson != null) {
                            missingId = R.id.recycler_home
                            val recyclerHome: RecyclerView? = ViewBindings.findChildViewById(rootView, missingId)
                            if (recyclerHome != null) {
                                missingId = R.id.rl_pin
                                val rlPin: RelativeLayout? = ViewBindings.findChildViewById(rootView, missingId)
                                if (rlPin != null) {
                                    return ClickEditLayout(
                                        rootView as RelativeLayout,
                                        btnSubmit,
                                        edtCode,
                                        recyclerHome
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInitView() {
        val model = viewModel()
        val tabletView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_tablet, null, false)
        val tabletChild: View? = ViewBindings.findChildViewById(tabletView, R.id.layout_tablet)
        tabletView as ConstraintLayout
        // True only when the layout_tablet resource resolved for the current configuration
        // contains a child with that same ID; the inflated view serves no other use.
        val isTablet = tabletChild != null
        // Defaults to false when preferences are unavailable or the key is unset.
        val isPhoneNumberCheckIn = AppHelper.preferences
            ?.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false) ?: false
        model.onLoadPublicModeItems(isTablet, isPhoneNumberCheckIn)
    }

    override fun onInitFlows() {
        // The second argument picks which handler each observer runs, 0 to 5 in the order below;
        // these five stop with the view lifecycle.
        viewModel().flowErrorModels.asLiveData().observe(
            viewLifecycleOwner,
            PublicModeHomeObserver(this, 0)
        )
        viewModel().flowPublicModeItems.asLiveData().observe(
            viewLifecycleOwner,
            PublicModeHomeObserver(this, 1)
        )
        viewModel().flowAuthorizePin.asLiveData().observe(
            viewLifecycleOwner,
            PublicModeHomeObserver(this, 2)
        )
        viewModel().flowAttendanceModels.asLiveData().observe(
            viewLifecycleOwner,
            PublicModeHomeObserver(this, 3)
        )
        viewModel().flowAttendanceSuccess.asLiveData().observe(
            viewLifecycleOwner,
            PublicModeHomeObserver(this, 4)
        )
        // Unlike the others, this one is tied to the fragment's lifecycle, so it stays registered
        // when the view is destroyed.
        viewModel().flowAttendanceEntityDto.asLiveData().observe(
            this,
            PublicModeHomeObserver(this, 5)
        )
    }

    override fun onInitObservers() {
        // Each listener class is given this fragment and an index, just as the observers are.
        binding.btnSubmit.setOnClickListener(PublicModeSubmitPinOnClickListener(this, 1))
        binding.edtCode.addTextChangedListener(PublicModeSubmitPinTextWatcher(this, 0))
        binding.edtCode.setOnEditorActionListener(AttendanceActionListener(2, this))
    }

    fun viewModel() = viewModel

    fun submitPin() {
        val pin = binding.edtCode.text.toString()
        // Input shorter than four characters only refocuses the field, e.g. "123" sends nothing
        // while "1234" continues.
        if (pin.isEmpty() || pin.length < 4) {
            binding.edtCode.requestFocus()
            return
        }
        // Disabling the button and showing the loading text blocks repeat submissions; nothing in
        // this method turns it back on.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.setText(R.string.loading)
        val model = viewModel()
        // An unset centre ID is sent as an empty string.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        model.authorizePin(centreId, pin)
    }

    var progressDialog: AlertDialog? = null
    var pinDialog: AlertDialog? = null

    override fun onStop() {
        super.onStop()
        // Cancelling resetPinJob lets the next onStart launch a fresh refresh; dismissing the
        // dialog keeps it from outliving the visible fragment.
        resetPinJob?.cancel()
        ensurePinJob?.cancel()
        pinDialog?.dismiss()
    }

    var resetPinJob: Job? = null
    var ensurePinJob: Job? = null

    /** The check-in confirmation closed: its one-minute close timer is no longer needed. */
    fun onDismiss() {
        ensurePinJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Launches whenever no job is running; the stored job may have been cancelled in
        // onStop.
        if (resetPinJob?.isActive != true)
            // The job starts on the IO dispatcher but switches straight to the main thread, where
            // the child fragment lookup and refresh run.
            resetPinJob = lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    refreshResponsivePerson(this@PublicModeHomeFragment)
                }
            }
    }

}
