/*
 * Routes the outcome of a background request to the screen or dialog that asked for it, based on
 * an integer kind picked when the callback is built. The constructor hands the target to the base
 * observer as a CallbackListener. Each override then switches on the kind, casts the same target
 * to the one concrete class that kind expects, and updates that screen's views, adapters,
 * preferences or navigation. Any kind without its own branch falls back to the base observer's
 * default handling, so each callback method can add behaviour for only some kinds.
 */
package addtocart

import app.adapter.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.UICart
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.AuthActivity
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.childdocument.ChildDocumentActivity
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.ui.contact.ContactActivity
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordActivity
import au.com.dortelio.ui.evvelin.login.LoginActivity
import au.com.dortelio.ui.evvelin.signup.SignUpActivity
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.lockedout.LockedOutActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexActivity
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity
import au.com.dortelio.ui.splash.SplashActivity
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import au.com.dortelio.ui.view.CustomTextView
import app.ui.BaseViewModelObserver
import app.ui.CallbackListener
import childdetail.DialogClickListener
import childdetail.DetailPagerAdapter as MedicationPagerAdapter
import app.curriculum.CurriculumAdapter
import databinding.ActivityChildDocumentBinding
import app.binding2.ImagePagerBinding as ActivityChildGoalBinding
import app.binding2.PhotoItemBinding as ActivityContactBinding
import databinding.RefreshListBinding as ActivityCurriculumBinding
import app.binding2.PagerImageLayout as ActivityMedicationDetailBinding
import app.binding2.SwipeListBinding as ActivityMedicationListBinding
import app.binding2.SwipeRecyclerBinding as ActivityPrivateNoteBinding
import app.binding2.RefreshableListBinding as ActivitySchoolingOnlineBinding
import forgotpassword.ForgotPasswordFragment
import app.dortelio.helper.AppHelper
import java.util.Locale
import app.media.PreviewFragment
import app.medication.MedicationDetailFragment
import app.ui.medication.MedicationsResult
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity
import app.garnoto.DetailPagerAdapter
import password.PasswordUpdateResult
import app.requestaccess.RequestAccessFragment
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import roster.MultiViewAdapter
import app.evvelin.search.ProductSearchDialogFragment

/**
 * The target must implement CallbackListener, or construction fails with a ClassCastException.
 * Every branch also casts it to a concrete class, so a kind paired with the wrong target throws at
 * runtime instead of being ignored. The kind is fixed for the object's lifetime, and each callback
 * method picks its branch from it.
 */
class ResultCallback(val kind: Int, val target: Any) :
    BaseViewModelObserver(target as CallbackListener) {

    /**
     * Only kind 28 uses the extra options argument, and there it must be a Boolean. Every other
     * kind goes to the base implementation unchanged.
     */
    public override fun onResultWithOptions(result: Any?, options: Any) {
        when (kind) {
            28 -> {
                // onSuccess is called first so the base observer's success handling runs before
                // any navigation. Kind 28 has no branch in onSuccess, so that call reaches
                // super.onSuccess.
                val data = result as List<*>?
                onSuccess(data)
                // A true option means an empty result should send the user straight to the form
                // instead of showing an empty list.
                val openFormIfEmpty = options as Boolean
                val activity = target as SubmittedWelteRexActivity
                if (openFormIfEmpty) {
                    // Both null and an empty list count as empty here, so either one opens the
                    // form when the option is set.
                    if (data.isNullOrEmpty()) {
                        // nothing submitted yet: open the re-enrolment form
                        val intent = Intent(activity, WelteRexActivity::class.java)
                        // The launch goes through the activity's registered launcher so it can see
                        // the form's result. The early return skips the adapter update, leaving
                        // the list as it was.
                        activity.addWelteRexLauncher.launch(intent)
                        return
                    }
                }
                // Reached when the option is false or the list has items. A null list is passed
                // through to the adapter as is.
                activity.adapter?.updateItems(data)
            }

            else -> super.onResultWithOptions(result, options)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Cart dialog: after the base handling, it notifies its callback that the cart
            // changed, shows a toast and closes. The callback is optional, so a dialog without one
            // still shows the toast and closes.
            0 -> {
                super.onSuccess(result as UICart?)
                (target as AddProductToCartDialog).apply {
                    callback?.onCartUpdated()
                    showToast(getString(StringResources.added_successfully))
                    dismiss()
                }
            }

            1 -> {
                val entity = result as BaseEntity?
                super.onSuccess(entity)
                // The server's result string chooses the message. Only the two invite-sent values
                // clear the loading state. Any other value, including null from a null entity,
                // shows the invalid-request message.
                val message = entity?.result
                when (message) {
                    "sms_invite_sent" -> {
                        (target as RequestAccessFragment).showMessage(StringResources.msg_sms_request_success)
                        (target as RequestAccessFragment).setLoading(false)
                    }

                    "email_invite_sent" -> {
                        (target as RequestAccessFragment).showMessage(StringResources.msg_email_request_success)
                        (target as RequestAccessFragment).setLoading(false)
                    }

                    else -> {
                        (target as RequestAccessFragment).showMessage(StringResources.msg_request_invalid)
                    }
                }
            }

            2 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                val activity = target as AddPostFeedbackActivity
                // A null result is handled like false, so only an explicit true shows the
                // confirmation alert with an OK button. Anything else shows the upload-failed
                // error.
                if (success == true) {
                    val message = activity.getString(StringResources.post_feedback_provided)
                    val ok = activity.getString(StringResources.ok)
                    AppHelper.showAlert(activity, "", message, ok, "", DialogClickListener(1, activity), null, false)
                } else {
                    AppHelper.showError(activity, activity.getString(StringResources.document_upload_failed))
                }
            }

            3 -> {
                val updateResult = result as PasswordUpdateResult?
                super.onSuccess(updateResult)
                // A null update result does nothing past the base handling. No message is shown
                // and the screen stays open.
                if (updateResult != null) {
                    when (updateResult.status) {
                        "updated" -> {
                            (target as ResetPasswordActivity).apply {
                                showMessage(
                                    if (updateResult.isPassword) {
                                        StringResources.msg_update_password_success
                                    } else {
                                        StringResources.msg_update_pin_success
                                    }
                                )
                                finish()
                            }
                        }

                        "pin_error" -> {
                            (target as ResetPasswordActivity).showMessage(StringResources.update_pin_fails)
                        }

                        else -> {
                            (target as ResetPasswordActivity).showMessage(StringResources.err_update_password_fail)
                        }
                    }
                }
            }

            4 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val target1 = target as ChildDocumentActivity
                // Null and empty lists both show the empty state. The text is filled from a format
                // string and the child name passed in the launching intent's extra.
                if (list.isNullOrEmpty()) {
                    val text = String.format(
                        target1.getString(StringResources.no_document_for_child),
                        target1.intent.getStringExtra("intent_injury_child_name")
                    )
                    val binding = target1.getBinding() as ActivityChildDocumentBinding
                    binding.emptyText.text = text
                    binding.emptyText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    // The progress indicator is dismissed only on this empty path. The non-empty
                    // path just swaps the visibility of the list and the empty text.
                    target1.dismissProgress()
                } else {
                    val binding = target1.getBinding() as ActivityChildDocumentBinding
                    binding.emptyText.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // A new adapter is built on every result, so earlier items are dropped, not
                    // merged. The activity is set as the item listener.
                    binding.recyclerView.adapter = ItemAdapter(2).apply {
                        setItems(list)
                        listener = target1
                    }
                }
            }

            5 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                (target as ProductSearchDialogFragment).apply {
                    // The search results replace the adapter's items. If the adapter is null, the
                    // safe call skips the update.
                    adapter?.updateItems(list)
                }
            }

            6 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                (target as UploadChildDocumentActivity).apply {
                    // Any exception from dismissing the media dialog is swallowed, so the success
                    // or failure message below still appears.
                    try {
                        mediaAdapter.dismiss()
                    } catch (e: Exception) {
                        // dismissal failures are ignored
                    }
                    // Only an explicit true counts as uploaded and closes the screen. False or
                    // null keeps it open with a failure message.
                    if (success == true) {
                        showMessage(StringResources.document_uploaded)
                        finish()
                    } else {
                        showMessage(StringResources.upload_fails)
                    }
                }
            }

            7 -> {
                super.onSuccess(result as Boolean?)
                (target as ForgotPasswordActivity).apply {
                    showToast(getString(StringResources.msg_send_forgot_password_success))
                    finish()
                }
            }

            8 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                (target as PreviewFragment).apply {
                    // A null result takes the failure path. That path shows a long toast and also
                    // a second message built from the media player's download-failed string.
                    if (success == true) {
                        Toast.makeText(
                            requireActivity(),
                            getString(StringResources.msg_media_is_saved),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            getString(StringResources.booking_error),
                            Toast.LENGTH_LONG
                        ).show()
                        showMessage(androidx.media3.exoplayer.R.string.exo_download_failed)
                    }
                }
            }

            9 -> {
                super.onSuccess(result as Boolean?)
                (target as LoginActivity).apply {
                    // After login the screen either opens the customer account screen or reports
                    // RESULT_OK to its caller. It finishes in both cases.
                    if (openProfile) {
                        startActivity(CustomerAccountActivity.newIntent(this))
                    } else {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
            }

            10 -> {
                val user = result as UserModel?
                super.onSuccess(user)
                // A null user is ignored, so the locked-out screen is only told about a user that
                // was actually loaded.
                if (user != null) {
                    (target as LockedOutActivity).onUserLoaded(user)
                }
            }

            11 -> {
                // This kind goes straight from hiding the loading state to the outcome. The result
                // is treated as success only when it is exactly true.
                val success = result as Boolean?
                (target as AddPrivateNoteActivity).apply {
                    hideLoading()
                    if (success == true) {
                        showMessage(StringResources.msg_note_added)
                        // RESULT_OK is set before finish, so the screen that opened this one sees
                        // the new note.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else showMessage(StringResources.err_note_add_fails)
                }
            }

            12 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as SchoolingOnlineActivity
                // The tablet layout is inflated only to check whether it contains the tablet view
                // id. The span count comes from that check. For example, when the view is found
                // the grid has 2 columns, otherwise 1.
                val view = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false)
                val tabletView = ViewBindings.findChildViewById<View>(view, ViewIds.layout_tablet)
                view as ConstraintLayout
                // two columns when the tablet layout is in use
                val spanCount = if (tabletView != null) 2 else 1
                val manager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                (activity.getBinding() as ActivitySchoolingOnlineBinding).recyclerView.layoutManager = manager
                val binding = activity.getBinding() as ActivitySchoolingOnlineBinding
                // The list is copied into a new mutable list for the adapter. The non-null
                // assertion means this kind expects a non-null result.
                binding.recyclerView.adapter = MultiViewAdapter(1, activity, list!!.toMutableList<Any?>() as MutableList<Any>)
            }

            13 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as GarnoToActivity
                // A null list keeps the goals already held by the activity. The pager is still
                // rebuilt below from whatever goals the activity has.
                if (list != null) {
                    activity.goals = list.toList() as List<GarnoToModel>
                }
                val fragmentManager = activity.supportFragmentManager
                val adapter = DetailPagerAdapter(fragmentManager, activity.lifecycle, activity.goals, 0)
                (activity.getBinding() as ActivityChildGoalBinding).viewPager.adapter = adapter
                // Runs after the pager has an adapter, so the navigation buttons reflect the new
                // page count.
                GarnoToActivity.updateNavigationButtons(activity)
            }

            14 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                // Nothing changes on a null list. Any non-null list, including an empty one,
                // replaces the adapter with a new one built from a mutable copy.
                if (list != null) {
                    val target1 = target as PrivateNoteActivity
                    val adapter = MultiViewAdapter(2, target1, list.toMutableList<Any?>() as MutableList<Any>)
                    (target1.getBinding() as ActivityPrivateNoteBinding).recyclerView.adapter = adapter
                }
            }

            15 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as MedicationDetailActivity
                // A non-empty list fills the pager. A null or empty list hides the pager,
                // indicator, content, actions and toolbar controls, and shows a text naming the
                // child.
                if (!list.isNullOrEmpty()) {
                    activity.medications = list.toList() as List<MedicationModel>
                    (activity.getBinding() as ActivityMedicationDetailBinding).emptyText.visibility = View.GONE
                    (activity.getBinding() as ActivityMedicationDetailBinding).viewPager.visibility = View.VISIBLE
                    val fragmentManager = activity.supportFragmentManager
                    activity.adapter = MedicationPagerAdapter(fragmentManager, activity.lifecycle, activity.medications)
                    (activity.getBinding() as ActivityMedicationDetailBinding).viewPager.adapter = activity.adapter
                    // open the medication with the given id, else the last one
                    var selected = activity.medications.size - 1
                    val injuryId = activity.intent.getStringExtra("intent_injury_id")
                    if (!injuryId.isNullOrEmpty()) {
                        activity.medications.forEachIndexed { index, medication ->
                            if ((medication as MedicationModel).id == injuryId) {
                                selected = index
                            }
                        }
                    }
                    (activity.getBinding() as ActivityMedicationDetailBinding).viewPager.currentItem = selected
                    val binding = activity.getBinding() as ActivityMedicationDetailBinding
                    val pager = (activity.getBinding() as ActivityMedicationDetailBinding).viewPager
                    // The dots indicator is attached after the adapter and current item are set,
                    // so it starts on the selected page.
                    binding.dotsIndicator.attachTo(pager)
                    // Button visibility is updated last, once the medications and the current page
                    // are in place.
                    activity.updateButtonVisibility()
                } else {
                    (activity.getToolbarBinding().actionButton as AppCompatImageButton).visibility = View.INVISIBLE
                    (activity.getToolbarBinding().actionText as CustomTextView).visibility = View.GONE
                    (activity.getBinding() as ActivityMedicationDetailBinding).dotsIndicator.visibility = View.GONE
                    (activity.getBinding() as ActivityMedicationDetailBinding).contentLayout.visibility = View.GONE
                    (activity.getBinding() as ActivityMedicationDetailBinding).viewPager.visibility = View.GONE
                    (activity.getBinding() as ActivityMedicationDetailBinding).actionLayout.visibility = View.GONE
                    (activity.getBinding() as ActivityMedicationDetailBinding).emptyText.visibility = View.VISIBLE
                    val childName = activity.intent.getStringExtra("intent_injury_child_name")
                    val binding = activity.getBinding() as ActivityMedicationDetailBinding
                    // A missing child name is formatted as an empty string, and Locale.US fixes
                    // the formatting no matter what the device locale is.
                    binding.emptyText.text = String.format(
                        Locale.US,
                        activity.getString(StringResources.no_medication_report),
                        childName ?: ""
                    )
                }
            }

            16 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                (target as MedicationDetailFragment).apply {
                    if (success == true) {
                        // The host activity is finished before the message is shown. The message
                        // is chosen from the stored user type.
                        requireActivity().finish()
                        val userType = AppHelper.preferences?.getString("pref_user_type", "") ?: ""
                        showMessage(
                            if (userType.isEmpty() || userType.equals(
                                    "parent",
                                    true
                                )
                            ) {
                                StringResources.signing_medication_report_success
                            } else {
                                StringResources.medication_updated
                            }
                        )
                    } else {
                        showMessage(StringResources.update_fails)
                    }
                }
            }

            17 -> {
                val user = result as UserModel?
                super.onSuccess(user)
                // Only admin or staff users are handled here. Any other user, or a null one, gets
                // only the base success handling.
                if (user?.staffType == "admin" || user?.staffType == "staff") {
                    // Attendance mode is switched off and its stored user id cleared before the
                    // user is passed on. The user type is also forced to "staff", so the public
                    // mode screen gets a staff user even when the staff type is admin.
                    AppHelper.saveBoolean("pref_is_attendance_mode_enabled", false)
                    AppHelper.saveString("pref_attendance_mode_user_id", "")
                    user!!.userType = "staff"
                    (target as PublicModeActivity).onUserLoaded(user)
                }
            }

            18 -> {
                // Once the config loads, the splash screen goes on to its own login check and
                // navigation.
                super.onSuccess(result as ConfigModel?)
                (target as SplashActivity).checkLoginAndNavigate()
            }

            19 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                // Only an explicit true leads to the auth screen. False or null leaves the current
                // screen as it is.
                if (success == true) {
                    (target as BaseActivity<*>).navigateToAuth()
                }
            }

            20 -> {
                val info = result as InfoModel?
                super.onSuccess(info)
                (target as ContactActivity).apply {
                    // A null info result closes the contact screen. A non-null one fills every
                    // field below.
                    if (info != null) {
                        with(getBinding() as ActivityContactBinding) {
                            subtitle.text = info.name
                            // The public email is shown when present, otherwise the plain email.
                            author.text =
                                if (info.publicEmail.isNotEmpty()) info.publicEmail else info.email
                            // With phone "123" and after-hours contact "456", the text is "123", a
                            // newline, then "456 (After Hours Contact #)". With an empty phone it
                            // is just "456 (After Hours Contact #)". With no after-hours contact
                            // it is the phone alone.
                            status.text =
                                if (info.afterHourContact.isNotEmpty()) "${info.phone}${if (info.phone.isNotEmpty()) "\n" else ""}${info.afterHourContact} (After Hours Contact #)" else info.phone
                            title.text = info.centreAddress
                            // Operating info, when present, takes precedence. Otherwise the
                            // opening and closing times are joined with a dash.
                            if (info.operatingInfo.isNotEmpty())
                                count.text = info.operatingInfo
                            else
                                count.text = "${info.openingTime} - ${info.closingTime}"

                            AppHelper.loadImageWithHolder(this@apply, photo, info.logo, 0)

                            // The website and social rows are shown only when their URLs are
                            // present. They are never hidden here, so they keep the visibility
                            // they had before.
                            if (info.websiteUrl.isNotEmpty()) {
                                footer.visibility = View.VISIBLE
                                note.text = info.websiteUrl
                                note.paintFlags = note.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                            if (info.facebookUrl.isNotEmpty()) {
                                infoRow.visibility = View.VISIBLE
                                date.text = info.facebookUrl
                                date.paintFlags = date.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                            if (info.acecqa.isNotEmpty()) {
                                thumbnail.visibility = View.VISIBLE
                                // The rating text is lowercased with Locale.US before matching, so
                                // "Meeting" and "MEETING" pick the same drawable. An unknown
                                // rating resolves to resource 0, and the image view still becomes
                                // visible.
                                val drawableRes = when (info.acecqa.lowercase(Locale.US)) {
                                    "working towards" -> {
                                        DrawableRes.ic_acecqa_working
                                    }

                                    "meeting" -> {
                                        DrawableRes.ic_acecqa_meeting
                                    }

                                    "exceeding" -> {
                                        DrawableRes.ic_acecqa_exceeding
                                    }

                                    "excellent" -> {
                                        DrawableRes.ic_acecqa_excellent
                                    }

                                    else -> 0
                                }
                                thumbnail.setImageResource(drawableRes)
                            }

                        }
                    } else {
                        finish()
                    }
                }
            }

            21 -> {
                super.onSuccess(result as Boolean?)
                (target as SignUpActivity).apply {
                    // Sign-up success shows a toast and closes the screen. The result value is not
                    // inspected past the base handling.
                    showToast(getString(StringResources.save_successfully))
                    finish()
                }
            }

            22 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as CurriculumActivity
                val fromPublicMode = activity.intent.getBooleanExtra("intent_program_from_public_mode", false)
                val userType = AppHelper.preferences?.getString("pref_user_type", "") ?: ""
                // Editing is allowed only for a non-empty user type that is not "parent", when the
                // screen was not opened from public mode. An empty stored type denies editing.
                val canEdit = userType.isNotEmpty() && !userType.equals("parent", true) && !fromPublicMode
                // The list is cast to diary models, and a new adapter replaces the activity's
                // previous one.
                activity.adapter = CurriculumAdapter(activity, list as List<DiaryModel>, canEdit, activity.uploadMode, fromPublicMode)
                (activity.getBinding() as ActivityCurriculumBinding).recyclerView.adapter = activity.adapter
            }

            23 -> {
                super.onSuccess(result as Boolean?)
                (target as WelcomeEvvelinActivity).apply {
                    // A successful welcome flow opens the customer account screen and closes
                    // itself, so back navigation does not return here.
                    startActivity(CustomerAccountActivity.newIntent(this))
                    finish()
                }
            }

            24 -> {
                val medicationsResult = result as MedicationsResult?
                super.onSuccess(medicationsResult)
                if (medicationsResult != null) {
                    val activity = target as MedicationListActivity
                    val medications = medicationsResult.medications
                    // Only a non-empty page moves the offset. For example, an offset of 20 plus a
                    // page of 10 gives 30. Both branches stop the swipe-refresh spinner.
                    if (!medications.isNullOrEmpty()) {
                        activity.offset += medications.size
                        (activity.getBinding() as ActivityMedicationListBinding).swipeRefresh.isRefreshing = false
                        // A load-more page is appended to the existing medications and the whole
                        // list is pushed to the current adapter. A fresh load replaces the list
                        // and builds a new adapter. The result list must be an ArrayList for
                        // either cast to succeed.
                        if (medicationsResult.isLoadMore) {
                            activity.medications.addAll(medications as ArrayList<MedicationModel>)
                            activity.adapter?.let {
                                it.setItems(activity.medications)
                                it.notifyDataSetChanged()
                            }
                        } else {
                            activity.medications = medications as ArrayList<MedicationModel>
                            activity.adapter = ItemAdapter(6).apply {
                                setItems(medications)
                                listener = activity
                            }
                            (activity.getBinding() as ActivityMedicationListBinding).recyclerView.adapter = activity.adapter
                        }
                    } else {
                        (activity.getBinding() as ActivityMedicationListBinding).swipeRefresh.isRefreshing = false
                    }
                }
            }

            25 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                (target as FeedbackActivity).apply {
                    if (success == true) {
                        showMessage(StringResources.msg_parent_feedback)
                        finish()
                    } else {
                        showMessage(StringResources.feedback_fails)
                    }
                }
            }

            26 -> {
                val entity = result as BaseEntity?
                super.onSuccess(entity)
                if (entity != null) {
                    // Same mapping as the access request kind. Only the two invite-sent results
                    // clear loading, and a null entity skips all handling past the base call.
                    when (entity.result) {
                        "sms_invite_sent" -> {
                            (target as ForgotPasswordFragment).showMessage(StringResources.msg_sms_request_success)
                            (target as ForgotPasswordFragment).setLoading(false)
                        }

                        "email_invite_sent" -> {
                            (target as ForgotPasswordFragment).showMessage(StringResources.msg_email_request_success)
                            (target as ForgotPasswordFragment).setLoading(false)
                        }
                        else -> {
                            (target as ForgotPasswordFragment).showMessage(StringResources.msg_request_invalid)
                        }
                    }
                }
            }

            27 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                (target as AddMessageActivity).apply {
                    if (success == true) {
                        showMessage(StringResources.msg_post_success)
                        // The returned extra is true only when the activity's message property is
                        // null, and it goes back with RESULT_OK.
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                "intent_new_message_added",
                                message == null
                            )
                        })
                        finish()
                    } else showMessage(StringResources.update_fails)
                }
            }

            29 -> {
                val success = result as Boolean?
                super.onSuccess(success)
                (target as AddStaffMeetingActivity).apply {
                    // Only an explicit true reports success and returns RESULT_OK. False or null
                    // keeps the screen open with an error.
                    if (success == true) {
                        showMessage(StringResources.success)
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else showMessage(StringResources.err_belvelix_failed)
                }
            }

            else -> super.onSuccess(result)
        }
    }


    /**
     * Kinds 6, 11 and 23 handle error text fully on their own and do not call the base handler.
     * Kind 18 runs the base handling and then navigates.
     */
    override fun onErrorMessage(message: String) {
        when (kind) {
            6 -> {
                (target as UploadChildDocumentActivity).apply {
                    showToast(message)
                    try {
                        // As on success, the media dialog is dismissed after the message and any
                        // failure to dismiss is ignored.
                        mediaAdapter.dismiss()
                    } catch (e: Exception) {
                        // dismissal failures are ignored
                    }
                }
            }

            11 -> {
                (target as AddPrivateNoteActivity).apply {
                    // Loading is hidden first, so the error toast is not left behind a spinner.
                    hideLoading()
                    showToast(message)
                }
            }

            18 -> {
                super.onErrorMessage(message)
                (target as SplashActivity).apply {
                    // On a config error the splash screen goes to the auth activity and finishes
                    // instead of retrying.
                    startActivity(Intent(this, AuthActivity::class.java))
                    finish()
                }
            }

            23 -> {
                // This kind replaces the error text with the screen's login-failed dialog, so the
                // message itself is not shown.
                WelcomeEvvelinActivity.showLoginFailedDialog((target as WelcomeEvvelinActivity))
            }

            else -> super.onErrorMessage(message)
        }
    }

    /**
     * This mirrors onErrorMessage for resource ids. Kinds 17 and 19 also check for the config-load
     * failure before falling back to the base handler.
     */
    override fun onErrorRes(resId: Int) {
        when (kind) {
            6 -> {
                (target as UploadChildDocumentActivity).apply {
                    showMessage(resId)
                    try {
                        mediaAdapter.dismiss()
                    } catch (e: Exception) {
                        // dismissal failures are ignored
                    }
                }
            }

            11 -> {
                (target as AddPrivateNoteActivity).apply {
                    showMessage(resId)
                    hideLoading()
                }
            }

            17 -> {
                // For the public mode screen, a config-load failure logs the user out. Any other
                // resource error gets the default handling.
                if (resId == StringResources.msg_config_load_fails) {
                    (target as PublicModeActivity).logout()
                } else {
                    super.onErrorRes(resId)
                }
            }

            18 -> {
                super.onErrorRes(resId)
                (target as SplashActivity).apply {
                    startActivity(Intent(this, AuthActivity::class.java))
                    finish()
                }
            }

            19 -> {
                // A config-load failure dismisses the progress and shows a non-cancellable alert
                // whose OK button finishes the activity. Other errors go to the base handler.
                if (resId == StringResources.msg_config_load_fails) {
                    (target as BaseActivity<*>).apply {
                        dismissProgress()
                        AppHelper.showAlert(
                            this,
                            getString(StringResources.app_name),
                            getString(StringResources.msg_config_load_fails),
                            getString(StringResources.ok),
                            "",
                            { _, _ -> finish() },
                            null,
                            false
                        )
                    }
                } else {
                    super.onErrorRes(resId)
                }
            }

            23 -> {
                WelcomeEvvelinActivity.showLoginFailedDialog((target as WelcomeEvvelinActivity))
            }

            else -> super.onErrorRes(resId)
        }
    }

    /**
     * For kind 6 this shows the media dialog, and for kind 11 the loading state. The success and
     * error branches for those kinds later dismiss or hide them again.
     */
    override fun onEmptyResult() {
        when (kind) {
            6 -> {
                (target as UploadChildDocumentActivity).apply {
                    val fragmentManager = supportFragmentManager
                    // The media dialog is shown with an empty tag, so it cannot be looked up by
                    // tag later.
                    mediaAdapter.show(fragmentManager, "")
                }
            }

            11 -> {
                (target as AddPrivateNoteActivity).showLoading()
            }

            // Kind 18 overrides this with an empty branch, so the base empty-result handling never
            // runs for the splash screen.
            18 -> {
                // the splash screen shows nothing here
            }

            else -> super.onEmptyResult()
        }
    }

}
