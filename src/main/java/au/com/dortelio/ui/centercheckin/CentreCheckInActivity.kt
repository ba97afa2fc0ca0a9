/*
 * Runs the centre check-in screen: it loads the check-in status on start and passes the view
 * model's three result flows to CentreCheckInObserver as kinds 0 to 2. Staff whose stored rank
 * qualifies also get a signature pad and a sign-on checkbox. updateSubmitState keeps the sign-on
 * submit button in step with both of them. If the screen was opened from a push notification, back
 * starts the main activity instead of the default handling.
 */
package au.com.dortelio.ui.centercheckin

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ConstraintPanelBinding as FragmentCenterCheckInBinding
import app.centre.checkin.CentreCheckInClickListener
import app.centre.checkin.CentreCheckInObserver
import app.dortelio.helper.AppHelper
import androidx.activity.OnBackPressedCallback
import au.com.dortelio.R
import app.signature.SignatureListener

@AndroidEntryPoint
class CentreCheckInActivity :
    Hilt_CentreCheckInActivity<FragmentCenterCheckInBinding>(), SignatureListener {

    val viewModel: CentreCheckInViewModel by viewModels()


    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getCheckInStatus()
    }

    override fun onSignatureCleared() {
        binding.layoutCheckIn.tvSubmitToChekIn.isEnabled = false
    }

    override fun onSigned() = updateSubmitState()

    /**
     * Recomputed from scratch on each signing, checkbox click and check-in state emission. For
     * example, a ticked box with isSigned() false enables the button, while an unticked box
     * disables it whatever the signature shows.
     */
    fun updateSubmitState() {
        binding.layoutCheckIn.tvSubmitToChekIn.isEnabled =
            binding.layoutCheckIn.cbSignOnCheckIn.isChecked && !binding.layoutCheckIn.signatureView.isSigned()
    }

    /**
     * Checked on each back press; the extra defaults to false, so a screen started without it
     * takes the base behaviour.
     */
    override fun runWithCallback(action: OnBackPressedCallback) {
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
        } else {
            super.runWithCallback(action)
        }
    }

    override fun hideKeyboardAndFinish() {
        // Goes through the back dispatcher rather than finishing directly, so the registered back
        // handling decides what happens.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun inflateBinding(): FragmentCenterCheckInBinding =
        FragmentCenterCheckInBinding.inflate(layoutInflater)

    override fun initListeners() {

        // Each asLiveData() call makes its own LiveData that collects checkInState separately;
        // this one only refreshes the submit button, and the next one renders the status.
        viewModel.checkInState.asLiveData().observe(this) { updateSubmitState() }
        viewModel.checkInState.asLiveData().observe(this, CentreCheckInObserver(this, 0))

        // The responsible-person sign-in result (true: now on duty, and the screen closes).
        viewModel.errorState.asLiveData().observe(this, CentreCheckInObserver(this, 1))

        // The check-out notes result closes the screen once the notes are added.
        viewModel.navigationSignal.asLiveData().observe(this, CentreCheckInObserver(this, 2))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.apply {
            imbRight.visibility = View.INVISIBLE
            imbAction.setImageResource(R.drawable.ic_action_back)
            tvTitle.setText(R.string.centre_check_in)
        }
    }

    var signDialog: AlertDialog? = null

    override fun onSignatureStarted() {
    }

    override fun initObservers() {
        // Missing prefs or a missing key give rank 0, which hides the sign-on section.
        val rpRank = AppHelper.prefs?.getInt("pref_staff_rp_rank", 0) ?: 0

        // Only staff with a ranked role sign on check-in
        if (rpRank > 0 && rpRank != 99) {
            binding.layoutCheckIn.signatureView.apply {
                setHint(R.string.signature)
                setSignedListener(this@CentreCheckInActivity)
            }
        } else {
            binding.layoutCheckIn.llRoot.visibility = View.GONE
            binding.centreCheckInOr.visibility = View.GONE
        }

        binding.centreCheckInBtnSubmit.setOnClickListener(CentreCheckInClickListener(this, 1))
        // Inside run, this is the sign-on layout binding, so the listener needs
        // this@CentreCheckInActivity to get the activity.
        binding.layoutCheckIn.run {
            cbSignOnCheckIn.setOnClickListener {
                updateSubmitState()
            }
            tvSubmitToChekIn.setOnClickListener(CentreCheckInClickListener(this@CentreCheckInActivity, 3))
        }
    }
}
