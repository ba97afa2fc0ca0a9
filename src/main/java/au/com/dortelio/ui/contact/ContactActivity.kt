/*
 * Shows the contact details of the centre whose id is stored in preferences. initData requests
 * them from ContactViewModel, and initListeners turns each emitted RequestOptions into a
 * DataState. handleContactResult then shows or dismisses progress, reports errors, or fills in the
 * centre's name and address.
 */
package au.com.dortelio.ui.contact

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.ui.view.CustomTextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.PhotoItemBinding as ActivityContactBinding
import app.dortelio.helper.AppHelper
import app.contact.listeners.ContactClickListener
import app.model.RequestOptions
import app.di.DrawableRes
import app.di.StringResources

@AndroidEntryPoint
class ContactActivity : Hilt_ContactActivity<ActivityContactBinding>() {
    private val contactViewModel: ContactViewModel by viewModels()


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): ActivityContactBinding {
        return ActivityContactBinding.inflate(layoutInflater)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (getToolbarBinding().toolbarTitleView as CustomTextView).setText(
            StringResources.contact_info
        )

        (getToolbarBinding().toolbarBackButton as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_back
        )

        (getToolbarBinding().toolbarCloseButton as AppCompatImageButton).visibility =
            View.INVISIBLE

    }

    override fun initObservers() {
        with(getBinding()) {
            // The note and date views each get a ContactClickListener, told apart by the second
            // argument.
            note.setOnClickListener(ContactClickListener(this@ContactActivity, 0))
            date.setOnClickListener(ContactClickListener(this@ContactActivity, 1))
        }


    }

    override fun initListeners() {
        // The state is a RequestOptions (selected: not asked yet; enabled: loading; count or label:
        // the error; else the centre's InfoModel in extra).
        contactViewModel.contactStateFlow.asLiveData().observe(this) {
            val state = it as RequestOptions
            // States with selected set are skipped entirely. The branches are checked in order, so
            // loading wins over any error field, and a count error wins over a label error.
            if (!state.selected) handleContactResult(
                when {
                    state.enabled -> com.shared.domain.DataState.Loading
                    // count is used as a string resource id, so getString turns it into the
                    // message text.
                    state.count != null -> com.shared.domain.DataState.Error(getString(state.count!!))
                    !state.label.isNullOrEmpty() -> com.shared.domain.DataState.Error(state.label!!)
                    else -> com.shared.domain.DataState.Success(state.extra as InfoModel?)
                }
            )
        }

    }

    override fun initData(bundle: Bundle?) {
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        // The fetch is started once from initData, and results arrive through the flow observed in
        // initListeners.
        contactViewModel.fetchContactInfo(centreId = centreId)
    }

    private fun handleContactResult(dataState: com.shared.domain.DataState<InfoModel?>) {
        when (dataState) {
            is com.shared.domain.DataState.Loading -> {
                showProgress()
            }
            is com.shared.domain.DataState.Error -> {
                dismissProgress()
                // Errors on this screen go through showMessage, whereas the collage screen uses
                // showError.
                AppHelper.showMessage(this, dataState.error)
            }

            is com.shared.domain.DataState.Progress -> Unit

            is com.shared.domain.DataState.Success -> {
                dismissProgress()
                setData(dataState.data)
            }
        }
    }

    private fun setData(data: InfoModel?) {
        // A null InfoModel on success leaves the views unchanged, and the progress indicator has
        // already been dismissed by then.
        if (data == null) return

        data.let {
            getBinding().tvCentre.text = it.name
            getBinding().tvAddress.text = it.centreAddress
        }

    }
}
