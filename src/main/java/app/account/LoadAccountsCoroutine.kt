/*
 * Watches the saved accounts and redraws the settings account list on each emission. The DAO flow
 * is wrapped by SettingFlowAdapter and collected with collectLatest. Each non-null list clears the
 * container, then inflates one swipeable row per non-null account with the account as its tag, a
 * username line, a name line and two SwipeRemoveClickListeners. A row layout that lacks any
 * expected child ends the load with a NullPointerException.
 */
package app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util.AccountRowBinding as LayoutSettingAccountBinding
import app.binding2.SettingsBinding
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.model.DbAccountModel
import au.com.dortelio.ui.view.CustomClickTextView
import com.codegames.swipereveallayout.SwipeRevealLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/**
 * Rebuilds the account rows in rowLayout14 (setting_ll_accounts) each time the stored accounts flow emits.
 */
class LoadAccountsCoroutine(private val fragment: SettingFragment) {

    /**
     * Suspends for as long as the wrapped flow keeps emitting, and returns only when that flow
     * completes.
     */
    suspend fun load() {
        val viewModel = fragment.settingViewModel

        val flow = viewModel.accountDAO.loadAccounts()
        // The saved account rows as DbAccountModels (SettingFlowAdapter 0).
        val observer = flow<Any?> { flow.collect(SettingFlowAdapter(this, 0)) }

        // A null emission leaves the current rows untouched; an empty list clears them and adds
        // nothing.
        fun call(it: List<DbAccountModel?>?) {
            if (it != null) {
                (fragment.binding!! as SettingsBinding).rowLayout14.removeAllViews()
                for (account in it) {
                    if (account == null) continue
                    // Inflated without a parent, so the row is added to the container by hand once
                    // its fields are filled.
                    val rootView = fragment.layoutInflater.inflate(
                        LayoutRes.layout_setting_account,
                        null,
                        false
                    )
                    // Looks up each child of the account row; a missing one ends in the exception below.
                    var missingId = ViewIds.layout_account_btn_delete
                    val btnDelete = ViewBindings.findChildViewById(rootView, missingId) as CustomClickTextView?
                    if (btnDelete != null) {
                        missingId = ViewIds.layout_account_ll_content
                        val llContent = ViewBindings.findChildViewById(rootView, missingId) as ConstraintLayout?
                        if (llContent != null) {
                            val swipeLayout = rootView as SwipeRevealLayout
                            missingId = ViewIds.layout_account_tv_email
                            val the = ViewBindings.findChildViewById(rootView, missingId) as CustomClickTextView?
                            if (the != null) {
                                missingId = ViewIds.layout_account_tv_name
                                val viewName = ViewBindings.findChildViewById(rootView, missingId) as CustomClickTextView?
                                if (viewName != null) {
                                    missingId = ViewIds.layout_account_v_bottom
                                    val bottomView = ViewBindings.findChildViewById<View>(rootView, missingId)
                                    if (bottomView != null) {
                                        val viewHolder = LayoutSettingAccountBinding(swipeLayout, btnDelete, llContent, the, viewName, bottomView)
                                        swipeLayout.tag = account
                                        // For an email x@y the text becomes the username string,
                                        // then ": ", then x@y.
                                        the.text = StringBuilder(fragment.getString(StringResources.username)).append(": ").append(account.email).toString()
                                        // Names are joined with one space; a null part prints as
                                        // the text null.
                                        viewName.text = String.format("%s %s", account.firstName, account.surName)

                                        // Both listeners share the row binding and differ only by
                                        // their last argument: 0 goes on the delete button, 1 on
                                        // the content area.
                                        val firstFunction = SwipeRemoveClickListener(viewHolder, fragment, 0)
                                        val secondFunction = SwipeRemoveClickListener(viewHolder, fragment, 1)

                                        btnDelete.setOnClickListener(firstFunction)

                                        llContent.setOnClickListener(secondFunction)
                                        (fragment.binding!! as SettingsBinding).rowLayout14.addView(swipeLayout)
                                        // continue skips the throw below, which is reached only
                                        // when some child lookup returned null.
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    // missingId holds the last id looked up, so the message names the first
                    // missing child, e.g. the resource name of layout_account_tv_email if the
                    // email view is absent.
                    val resourceName = rootView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }

        // Each emission is cast unchecked to a list of accounts. call never suspends, so
        // collectLatest cannot cut a redraw short.
        observer.collectLatest { call(it as List<DbAccountModel?>?) }
    }

}
