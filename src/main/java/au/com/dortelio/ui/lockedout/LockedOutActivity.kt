/*
 * Shows a countdown until the stored lock time, plus a popup for switching to, removing or leaving
 * saved accounts. initObservers builds the popup once, fills it from ListAccount, starts a
 * once-a-second timer loop and observes SettingViewModel's switchAccountResult. Picking an account
 * goes through the view model. On success, the new account's data is stored, the previous account
 * is saved back to ListAccount and the popup closes. A long press removes an account after
 * confirmation and rebuilds the rows in the same popup binding.
 */
package au.com.dortelio.ui.lockedout

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.widget.PopupWindow

import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import au.com.dortelio.R
import au.com.dortelio.ui.AuthActivity as LoginActivity
import au.com.dortelio.ui.setting.SettingViewModel
import databinding.DialogLockedOutSwitchAccountBinding
import app.binding2.ImageButtonTextsBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LockedOutActivity : Hilt_LockedOutActivity<ImageButtonTextsBinding>() {

    /**
     * Created in initObservers; accountPopup throws if read before that.
     */
    private var popupWindow: PopupWindow? = null
    // The switch-account popup, under the name the account button's click (ClickDispatcher 10) uses.
    val accountPopup: PopupWindow get() = popupWindow!!
    val viewModel by viewModels<SettingViewModel>()

    override fun inflateBinding() = ImageButtonTextsBinding.inflate(layoutInflater)

    override fun initObservers() {
        val bindListPopup = DialogLockedOutSwitchAccountBinding.inflate(layoutInflater)
        popupWindow = PopupWindow(this).apply {
            contentView = bindListPopup.root
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 10f
            // Focusable and outside-touchable, so the popup takes key input and is told of touches
            // outside its window.
            isFocusable = true
            isOutsideTouchable = true
        }
        // loadListAccount starts its own launchWhenStarted coroutine, so this outer launch only
        // makes that call.
        lifecycle.coroutineScope.launch {
            loadListAccount(bindListPopup)
        }
        // Countdown until the lock ends, refreshed every second
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                // The loop ends when lifecycleScope is cancelled, because withContext throws on a
                // cancelled coroutine; the sleep blocks an IO thread, not the main one.
                SystemClock.sleep(1000)
                // The stored time is read as seconds and compared with the current time in
                // seconds, and an unparseable value becomes 0, giving a negative difference. With
                // 5000 stored and 1000000 ms now, the difference is 5000 − 1000 = 4000 seconds.
                val timeOfTimestamp = AppHelper.getTime().toLongOrNull() ?: 0L
                val currentTime = System.currentTimeMillis()
                val differenceTime = timeOfTimestamp - currentTime / 1000
                // The views are written only on the main thread.
                withContext(Dispatchers.Main) {
                    binding.textView1.text = differenceTime.toRemainHours().toTime()
                    binding.textView2.text = differenceTime.toRemainMinutes().toTime()
                    binding.textView3.text = differenceTime.toRemainSeconds().toTime()
                }
            }
        }
        viewModel.switchAccountResult.asLiveData().observe(this) {
            // Success and DataError are handled; an error shows its message in a dialog and leaves
            // the popup open, and other states are ignored.
            when (it) {
                is Resource.Success -> {
                    // Read before handleDataWhenSwitch, so it still holds the email of the account
                    // being left, which is then saved to ListAccount.
                    val currentEmail = AppHelper.getCurrentEmail()
                    // Missing fields of the result are stored as empty strings.
                    AppHelper.handleDataWhenSwitch(
                        type = it.data?.userType.orEmpty(), userName = it.data?.username.orEmpty(),
                        pass = it.data?.password.orEmpty(), tokenUser = it.data?.token.orEmpty(),
                        userId = it.data?.id.orEmpty(), email = it.data?.email.orEmpty()
                    )
                    saveUserInfoToPreferences(it.data)
                    lifecycleScope.launch { ListAccount(this@LockedOutActivity).saveSingleAccount(currentEmail) }
                    dismissPopup()
                }

                is Resource.DataError -> commonDialog(
                    message = it.errorMsg,
                    positiveText = getString(R.string.ok_txt)
                )

                else -> Unit
            }
        }

        binding.imageButton.setOnClickListener {
            // The same button opens the popup below itself and closes it.
            if (popupWindow?.isShowing == true) {
                dismissPopup()
            } else {
                popupWindow?.showAsDropDown(binding.imageButton)
            }
        }

        bindListPopup.btnLogOut.setOnClickListener {
            // Starts the login screen without finishing this one.
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun dismissPopup() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    private fun loadListAccount(bind: DialogLockedOutSwitchAccountBinding) {
        // The read runs only once the activity is at least started.
        lifecycleScope.launchWhenStarted {
            ListAccount(this@LockedOutActivity).getLoggedInAccounts().map { user ->
                AccountItem(
                    user.email,
                    user.password
                )
            }.also {
                // A null email or password reaches the view model as an empty string.
                addItems(
                    bind, it, onLongClick = { account ->
                        handlerLongClick(bind, account)
                    }, onSelectedAccount = { email, password ->
                        viewModel.handlerClickAccount(email.orEmpty(), password.orEmpty())
                    }
                )
            }
        }
    }

    private fun handlerLongClick(
        bind: DialogLockedOutSwitchAccountBinding,
        account: AccountItem
    ) {
        commonDialog(
            message = getString(R.string.remove_account, account.email),
            negativeText = getString(R.string.cancel_txt),
            positiveText = getString(R.string.ok_txt),
            onPositiveClick = {
                lifecycleScope.launch {
                    // After removal, the list is read again and redrawn into the same popup rows.
                    ListAccount(this@LockedOutActivity).removeAccount(
                        account.email.orEmpty()
                    )
                    loadListAccount(bind)
                }
            }
        )
    }

    private fun addItems(
        bind: DialogLockedOutSwitchAccountBinding, listPopup: List<AccountItem>,
        onLongClick: ((AccountItem) -> Unit)? = null, onSelectedAccount: ((email: String?, password: String?) -> Unit)? = null
    ) {
        // Clearing first keeps a reload from duplicating rows; an empty list leaves the container
        // empty.
        bind.llAccounts.removeAllViews()
        listPopup.forEach { account ->
            val bindItem = ItemAccountPopupBinding.inflate(layoutInflater, null, false).apply {
                txtNameChild.text = account.email
            }

            bindItem.root.setOnClickListener {
                // Sends the row's shown text, which is the account email, with that account's
                // password.
                onSelectedAccount?.invoke(bindItem.txtNameChild.text.toString(), account.password)
            }
            bindItem.root.setOnLongClickListener {
                onLongClick?.invoke(account)
                // Returning true consumes the long press, so the row's click does not also fire.
                return@setOnLongClickListener true
            }
            bind.llAccounts.addView(bindItem.root)
        }
    }
}
