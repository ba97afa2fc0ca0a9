/*
 * An Android screen where the user writes a short message, picks its recipients from a popup menu
 * and confirms sending through an alert dialog. The chosen recipient text is kept in the tag of
 * clickText: initObservers sets it to an empty string, updateRecipientCount replaces it, and
 * navigateToLoginScreen reads it back. Whether secondLabel shows the push title decides between
 * the push flow and the SMS group flow, both for the recipient count and for the dialog text.
 * initData starts loading the SMS group into the view model, and updateRecipientCount reads it
 * from there.
 */
package au.com.dortelio.ui.pushnoti

import android.os.Bundle
import android.view.Menu
import android.widget.PopupMenu

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.n2_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.binding2.RelativeFormBinding

import app.postdetail.DialogClickListener as ConfirmSendListener

import app.dortelio.helper.AppHelper

import app.ui.click.UiUtils.setAdjustResize

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

import app.error.ApiPayloadError
import app.sync.CommentRepository
import app.sync.fetchSmsGroup
import au.com.dortelio.domain.model.SmsGroupModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import childdetail.DialogClickListener

import app.pushnoti.ui.PushMenuItemClickListener
import app.pushnoti.ui.PushNotificationClickListener
import app.pushnoti.ui.PushNotificationResultCallback
import app.pushnoti.ui.PushSmsGroupSuspendAction


import au.com.dortelio.R

class PushNotificationActivity : Hilt_PushNotificationActivity<RelativeFormBinding>() {
    companion object {
        const val INITIAL_FILTER = 0
    }

    val viewModel: PushViewModel by viewModels { defaultViewModelProviderFactory }

    /** The view model, under the name the send dialog reads. */
    val pushViewModel: PushViewModel get() = viewModel
    /**
     * Filled in initData with a blank entry followed by two labels; each entry's list index
     * becomes its menu item id in showRecipientMenu.
     */
    val recipientOptions: ArrayList<String> = arrayListOf()

    /**
     * An empty selection shows the zero string, and the push tab always shows the one string.
     * Otherwise the count is the size of the first group whose label the text contains, tested in
     * this order: booked, attending, everyone, staff. For example, text holding the staff label
     * with three staff members gives "3". A null group or no match gives 0.
     */
    fun updateRecipientCount(recipients: String) {
        when {
            recipients.isEmpty() -> binding.clickText.setText(R.string.zero)
            binding.secondLabel.text.toString() != getString(R.string.push_title) -> viewModel.smsGroup.let { smsGroup ->
                val count = if (smsGroup == null) 0 else if (recipients.contains(
                        getString(R.string.booked_today),
                        ignoreCase = false
                    )
                ) smsGroup.booked.size else if (recipients.contains(
                        getString(R.string.attending),
                        ignoreCase = false
                    )
                ) smsGroup.attending.size else if (recipients.contains(
                        getString(R.string.everyone),
                        ignoreCase = false
                    )
                ) smsGroup.everyone.size else if (recipients.contains(
                        getString(R.string.staff),
                        ignoreCase = false
                    )
                ) smsGroup.staff.size else 0
                binding.clickText.setText(count.toString())
            }
            else -> binding.clickText.setText(R.string.one)
        }
        // The tag is stored in every branch, so the send step always reads the latest selection.
        binding.clickText.tag = recipients
    }

    fun showRecipientMenu() {
        // The menu is anchored to thirdLayout, and each item uses its list position as both id and
        // order.
        val popupMenu = PopupMenu(this, binding.thirdLayout)
        popupMenu.setOnMenuItemClickListener(PushMenuItemClickListener(this, 0))
        recipientOptions.forEachIndexed { index, rec ->
            popupMenu.menu.add(Menu.NONE, index, index, rec)
        }
        popupMenu.show()
    }

    /**
     * For example, 25 typed characters show "135", and the value goes below zero past 160. The
     * input text is asserted non-null.
     */
    fun updateCharCount() {
        // Remaining characters out of a 160 character message
        binding.firstLabel.text = String.format(
            Locale.US, "%d",
            160 - binding.input.text!!.length
        )
    }

    override fun inflateBinding(): RelativeFormBinding {
        return RelativeFormBinding.inflate(layoutInflater)
    }

    override fun navigateToLoginScreen() {
        // The send flow stops when the message field fails validation.
        if (!AppHelper.validateField(true, binding.input)) {
            return
        }
        AppHelper.hideKeyboard(this)
        // The cast relies on initObservers having set the tag to a String first.
        val recipients = binding.clickText.tag as String
        // With no recipients, an OK-only alert is shown instead, using listener code 10.
        if (recipients.isEmpty()) {
            AppHelper.showAlert(
                this,
                getString(R.string.push_title),
                getString(R.string.msg_push_notification_for),
                getString(R.string.ok),
                "",
                DialogClickListener(10, this),
                null,
                false
            )
            return
        }

        // The tab is found by comparing the label text with the push title string.
        val isPushTab = binding.secondLabel.text.toString() == getString(R.string.push_title)
        AppHelper.showAlert(
            this,
            getString(if (isPushTab) R.string.push_title else R.string.confirm_sms),
            getString(if (isPushTab) R.string.msg_push_notification_confirm else R.string.msg_push_sms_group_confirm),
            getString(R.string.ok),
            getString(R.string.cancel),
            ConfirmSendListener(4, this, recipients),
            null,
            false
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        setAdjustResize(this)
        recipientOptions.let {
            // The blank first entry takes index 0 in the popup menu.
            it.add("")
            it.add(getString(R.string.push_for_staff))
            it.add(getString(R.string.push_for_everyone))
        }

        // Loads the SMS groups for the current centre and user
        val model = viewModel
        // A missing preferences object or key gives an empty string, and that value is still
        // passed to the fetch.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // The request runs on the IO dispatcher and is collected in viewModelScope, so it is tied
        // to the view model's lifetime rather than the activity's.
        val smsGroupFlow = flow { emitAll(CommentRepository(model.repository.api).fetchSmsGroup(token, centreId, userId)) }
            .flowOn(Dispatchers.IO)
        // Only a loaded group is kept (PushSmsGroupSuspendAction's step); errors leave it as it was.
        smsGroupFlow.onEach { if (it is ApiPayloadError) model.smsGroup = it.payload as SmsGroupModel? }
            .launchIn(model.viewModelScope)
    }

    override fun initListeners() {
        // Both flows use the same callback type, told apart by its second argument (0 for UI
        // state, 1 for events), and asLiveData ties delivery to this activity's lifecycle.
        viewModel.uiState.asLiveData().observe(this,
            PushNotificationResultCallback(this, 0))
        viewModel.events.asLiveData().observe(this,
            PushNotificationResultCallback(this, 1))
    }

    override fun bindToolbarClicks() {
        // The superclass binding runs first, then both toolbar buttons get their back and send
        // icons.
        super.bindToolbarClicks()
        (toolbarBinding.leftButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.rightButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
        binding.secondLayout.setOnClickListener(PushNotificationClickListener(this, 1))
    }

    override fun initObservers() {
        // The tag starts empty so the count and send checks see no recipients until one is picked,
        // and the counter shows 160 minus any text already there.
        binding.clickText.tag = ""
        updateCharCount()
        binding.input.addTextChangedListener(n2_2(4, this))
        binding.thirdLayout.setOnClickListener(PushNotificationClickListener(this, 0))
    }
}
