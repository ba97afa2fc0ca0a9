/*
 * Shows the shop customer's account: the address list, plus buttons to go back, log out, add an
 * address and delete the account. Address rows report edit and delete taps through onItemClick,
 * and buttons report through onClick, which dispatches by view id. Edits and new addresses go to
 * AddEditAddressActivity through addressResult, whose OK result reloads the list. Address
 * deletion, logout and account deletion each ask first through showAlert and call the view model
 * only from its confirm listener.
 */
package au.com.dortelio.ui.evvelin.customer

import app.calvotor.SleepRecordAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.UIAddress
import au.com.dortelio.ui.evvelin.address.AddEditAddressActivity
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ButtonBarBinding
import app.ui.customer.CustomerAccountCallback
import extensions.showAlert
import app.ui.ItemClickListener
import au.com.dortelio.R
import app.view.ViewProvider

@AndroidEntryPoint
class CustomerAccountActivity : Hilt_CustomerAccountActivity<ButtonBarBinding>(),
    View.OnClickListener, ItemClickListener {
    val viewModel: CustomerAccountViewModel by viewModels()
    /**
     * Set in initObservers; reading it earlier throws, as with any unset lateinit.
     */
    lateinit var addressAdapter: SleepRecordAdapter
    /**
     * The list reloads only for RESULT_OK with a UIAddress under "ext_address"; a cancelled edit,
     * or a result without that extra, leaves the list as it is.
     */
    val addressResult =
        registerForActivityResult(ResultContract(6)) {
            when(it.resultCode) {
                Activity.RESULT_OK -> {
                    it.data?.getParcelableExtra<UIAddress>("ext_address")?.let {
                        viewModel.queryAddressList()
                    }
                }
            }
        }
    override fun onItemClick(data: Any?, view: View, position: Int) {
        when {
            data is UIAddress -> {
            when(view.id) {
                R.id.btn_edit -> {
                    // The tapped address is passed under "ext_address" so the editor opens on it;
                    // the smart cast from the is-check means the let always runs.
                    val intent = Intent(this, AddEditAddressActivity::class.java)
                    (data)?.let {
                        intent.putExtra("ext_address", it)
                    }
                    addressResult.launch(intent)
                }
                R.id.btn_delete -> {
                    val title = getString(R.string.delete)
                    val message = getString(R.string.msg_confirm_delete_address)
                    val positiveLabel = getString(R.string.yes)
                    val negativeLabel = getString(R.string.no)
                    // Runs only on confirm, and an address whose id is null or empty is never sent
                    // for deletion.
                    val listener = {
                        val id = data.id
                        if (id?.isNotEmpty() == true) {
                            viewModel.deleteCustomerAddress(id)
                        }
                    }
                    showAlert(
                        title = title,
                        message = message,
                        positiveButtonLabel = positiveLabel,
                        negativeButtonLabel = negativeLabel,
                        listener = listener,
                        isDeleteAccount = false
                    )
                }
            }
            }
        }
    }
    override fun inflateBinding(): ButtonBarBinding = ButtonBarBinding.inflate(layoutInflater)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            // Logout happens only from the dialog's confirm listener.
            R.id.btn_logout -> {
                val title = getString(R.string.log_out)
                val message = getString(R.string.are_you_sure_log_out)
                val positiveLabel = getString(R.string.ok)
                val negativeLabel = getString(R.string.cancel)
                val idDeleteAccount = true
                val listener = {
                    viewModel.logout()
                }
                showAlert(
                    title = title,
                    message = message,
                    positiveButtonLabel = positiveLabel,
                    negativeButtonLabel = negativeLabel,
                    listener = listener,
                    isDeleteAccount = idDeleteAccount
                )

            }
            // Unlike the edit path, no address extra is added; the result comes back through the
            // same addressResult reload.
            R.id.btn_new_address -> {
                val intent = Intent(this, AddEditAddressActivity::class.java)
                addressResult.launch(intent)
            }
            // The view model's account deletion runs only after the user confirms.
            R.id.btn_delete_account -> {
                val title = getString(R.string.delete)
                val message = getString(R.string.msg_confirm_delete_account)
                val positiveLabel = getString(R.string.yes)
                val negativeLabel = getString(R.string.no)
                val idDeleteAccount = false
                val listener = {
                    viewModel.deleteCustomerAccount()
                }
                showAlert(
                    title = title,
                    message = message,
                    positiveButtonLabel = positiveLabel,
                    negativeButtonLabel = negativeLabel,
                    listener = listener,
                    isDeleteAccount = idDeleteAccount
                )
            }
        }
    }
    override fun initListeners() {
        // Each flow is read by the account observer of its kind: 1 the addresses, 0 the logout or
        // deletion (closes the screen), 2 the deleted address.
        viewModel.errorEvents.asLiveData().observe(this, CustomerAccountCallback(this, 1))

        viewModel.accountEvents.asLiveData().observe(this, CustomerAccountCallback(this, 0))

        viewModel.loadingState.asLiveData().observe(this, CustomerAccountCallback(this, 2))
    }
    override fun initObservers() {

        // The adapter gets the localized default label wrapped as a suffix with a leading space
        // and parentheses, e.g. "Default" becomes " (Default)".
        addressAdapter = SleepRecordAdapter(" (${getString(R.string._default)})").apply {
            listener = this@CustomerAccountActivity
        }
        binding.itemList.adapter = addressAdapter
        // All four buttons share onClick, so each acts only if its view id matches one of the
        // cases there.
        binding.firstButton.setOnClickListener(this)
        binding.thirdButton.setOnClickListener(this)
        binding.fourthButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        // Loading starts last, after the adapter and click listeners are in place.
        viewModel.loadAccessToken()
    }

    /**
     * Lets other screens build the launch intent without naming this class; it sets no extras.
     */
    companion object {
        /** The intent that opens the shop customer's account. */
        fun newIntent(context: Context): Intent = Intent(context, CustomerAccountActivity::class.java)
    }
}
