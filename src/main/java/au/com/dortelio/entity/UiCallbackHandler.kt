/*
 * Runs one piece of UI work on a target object, picked by the integer id given at construction,
 * and takes the callback value as the single argument of invoke. Because the class implements the
 * function type (Any?) -> Any?, an instance can be passed anywhere a one-argument lambda is
 * expected, with target and id fixed and only the value varying per call. Each branch casts target
 * and value to the types it expects, so a mismatched pair throws ClassCastException. Most branches
 * forward an upload percentage to a progress view. The rest refresh a child profile, a
 * notification badge, an audio visualizer or a status message. Branches 0 and 17 compute a value
 * to return, and branches that end in Unit return Unit.
 */
package au.com.dortelio.entity

import app.error.ApiPayloadError
import app.ui.click.UiUtils
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.camera.AudioRecordFragment
import au.com.dortelio.domain.model.ChildDetailV2Model
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.domain.model.SunscreenReportAppliedModel
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.waitlist.WaitListActivity
import calendar.CalendarFragment
import app.checklist.ChecklistFragment
import childdetail.ChildDetailFragment
import app.binding2.AudioRecorderBinding
import app.binding2.ProfileBinding3
import app.dortelio.helper.AppHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di.StringResources
import app.dalvelix.DalveLixFragment
import app.model.RequestOptions
import app.model.UploadProgressModel

// Dispatches a callback value to its target, chosen by the callback id
class UiCallbackHandler(
    @JvmField val callbackId: Int,
    @JvmField val target: Any?
) : (Any?) -> Any? {
    /**
     * The casts happen inside each branch, so the same instance may be invoked many times, and a
     * wrong value type fails only on the call that carries it.
     */
    override fun invoke(value: Any?): Any? {
        return when (callbackId) {
            // A null outcomeId is passed on as an empty string, so getFullOutcomeId always
            // receives a non-null argument. Its result is what invoke returns.
            0 -> (target as UploadTagEntity).getFullOutcomeId((value as OutcomeEntity).outcomeId ?: "")

            1 -> {
                // The nullable cast accepts a null value, and that case leads to the finish below.
                val model = value as ChildDetailV2Model?
                with(target as ChildDetailFragment) {
                    hideProgress()

                    // If either the model or its child is null, the hosting activity is closed and
                    // nothing on the profile is filled.
                    if (model?.child == null) {
                        requireBaseActivity().finish()
                    } else {
                        // The child is stored on the fragment, and every line below reads it from
                        // there.
                        child = model.child!!
                        (toolbarBinding.E0 as CustomTextView).text = child.name
                        with(binding as ProfileBinding3) {
                            // A missing date of birth leaves the label empty.
                            val today = child.dob?.time ?: 0L
                            // Shifted forward by three hours before formatting
                            val tomorrow = today + 10800000L

                            // Locale.US keeps the month abbreviation in English whatever the
                            // device language, giving text such as "Mar 05, 2015".
                            val botDateFormatter = SimpleDateFormat("MMM dd, yyyy",
                                    Locale.US)
                            // When dob is null, tomorrow still equals 10800000L, but it is never
                            // formatted because the label is set to an empty string instead.
                            val strDate = if (child.dob == null) "" else botDateFormatter.format(Date(tomorrow))

                            clickText1.text = strDate
                            AppHelper.loadAvatar(requireBaseActivity(), circularImage, child.id,
                                    "children", false)
                            // The no-post icon shows only when isNoPost is set.
                            image5.visibility =
                                    if (child.isNoPost) View.VISIBLE else View.GONE
                            // Either social-media flag is enough to show this icon.
                            image7.visibility =
                                    if (child.isSocialMedia || child.isFootageSocialMedia) View.VISIBLE else View.GONE

                            // The run block lets return@run leave only the tag section early, so
                            // the code after it still runs.
                            run {
                                // Parent users, and children with no tags, get both the tag icon
                                // and the tag text hidden.
                                if (AppHelper.isParentUser() || child.tags.isEmpty()) {
                                    image8.visibility = View.GONE
                                    textView.visibility = View.GONE
                                    return@run
                                }

                                image8.visibility = View.VISIBLE
                                textView.visibility = View.VISIBLE

                                // The tag outcomes are joined with ", " and no separator before
                                // the first one. Tags with outcomes "A" and "B" give "A, B".
                                var text = ""
                                var space = ""
                                child.tags.forEach {
                                    text += space + it.outcome
                                    space = ", "
                                }

                                textView.text = text
                                // The full tag list is kept on the view, so any code reading the
                                // tag later gets the list and not just the text.
                                textView.tag = child.tags
                                // OR-ing the flag adds an underline and leaves the view's other
                                // paint flags as they were.
                                textView.paintFlags = textView.paintFlags.or(
                                        Paint.UNDERLINE_TEXT_FLAG)
                            }

                            // A missing preferences object and a missing key both end as an empty
                            // string.
                            val usrType = AppHelper.prefs?.getString(
                                    "pref_user_type",
                                    "") ?: ""

                            // An empty user type is handled the same as "parent", with the parents
                            // link and its icon hidden.
                            if (usrType.isEmpty() || usrType.equals(
                                            "parent",
                                            ignoreCase = true)) {
                                clickText2.visibility = View.GONE
                                image2.visibility = View.GONE
                            } else {
                                clickText2.visibility = View.VISIBLE
                                image2.visibility = View.VISIBLE

                                // The link is filled only when the parents list is non-null and
                                // has at least one entry.
                                if (model.parents.isNullOrEmpty().not()) {
                                    clickText2.tag = model.parents
                                    clickText2.paintFlags = clickText2.paintFlags.or(
                                            Paint.UNDERLINE_TEXT_FLAG)
                                } else {
                                    // AND-ing with the inverted flag clears only the underline
                                    // bit. The dash then marks that there are no parents.
                                    clickText2.paintFlags = clickText2.paintFlags.and(
                                            Paint.UNDERLINE_TEXT_FLAG.inv())
                                    clickText2.text = "-"
                                }
                            }

                            // The same preference key is read again, so this branch runs for the
                            // same users whose parents link was hidden above, unless the value
                            // changed in between.
                            val usrType1 = AppHelper.prefs?.getString("pref_user_type",
                                    "") ?: ""

                            if (usrType1.isEmpty() || usrType1.equals("parent",
                                            ignoreCase = true)) {
                                // The report check runs only when the fragment arguments say it
                                // was opened from the left menu. A missing key counts as false.
                                val isSync = requireArguments().getBoolean("bundle_child_from_left_menu", false)

                                if (isSync) {
                                    val viewModel = childViewModel
                                    val childId = child.id
                                    val childName = child.name
                                    // Missing preference values are sent to the repository as
                                    // empty strings.
                                    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                                    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                                    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                                    // The flow is collected in the fragment's lifecycleScope, so
                                    // collection stops when the fragment is destroyed.
                                    viewModel.dailyInfoRepository
                                            .loadChildReports(false, centreId, userId, token, "", childId, childName)
                                            .onEach { result ->
                                                // An injury report of the child that the parent has
                                                // not signed yet asks for the signature.
                                                ((result as? ApiPayloadError)?.payload as? UnsignedInjuryResult)
                                                        ?.takeIf { it.hasUnsignedInjury }
                                                        ?.let { UiUtils.showUnsignedInjuryDialog(requireBaseActivity(), it, true) }
                                            }
                                            .launchIn(lifecycleScope)
                                }
                            }
                        }
                    }
                }
                // Unit is returned whichever way the profile update ended.
                Unit
            }

            2 -> (target as UploadChildDocumentActivity).mediaAdapter.updateProgress(
                    (value as UploadProgressModel).percent)

            3 -> {
                // The value must be a non-null Boolean. A false value shows nothing.
                if (value as Boolean)
                    (target as RosterActivity).showMessage(
                            StringResources.msg_events_added)
                Unit
            }

            4 -> (target as AddPrivateNoteActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            // The list cast is unchecked, so elements that are not NotificationModel would fail
            // only when isRead is read.
            5 -> {
                // A null list leaves the badge as it was; it is neither hidden nor
                // updated.
                val list = value as List<NotificationModel>?

                if (list != null) {
                    // Only unread notifications count. With five notifications of which two are
                    // unread, the badge shows "2".
                    val filtered = list!!.filter { !it.isRead }
                    // An empty list, or one where every notification is read, hides the badge.
                    if (filtered.isEmpty()) {
                        ((target as MainActivity).binding.dualDrawer.notificationCount as CustomTextView).visibility =
                                View.GONE
                    } else {
                        ((target as MainActivity).binding.dualDrawer.notificationCount as CustomTextView).text =
                                filtered.size.toString()
                        ((target as MainActivity).binding.dualDrawer.notificationCount as CustomTextView).visibility =
                                View.VISIBLE
                    }
                }
                Unit
            }

            6 -> (target as ProgramDetailActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            7 -> (target as MedicationFormActivity).progressDialog.updateProgress(
                    (value as UploadProgressModel).percent)

            8 -> (target as QIPActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            9 -> {
                with(target as DalveLixFragment) {
                    // The progress indicator is hidden before the result is checked, so it goes
                    // away on both true and false.
                    hideProgress()

                    if (value as Boolean) {
                        showMessage(StringResources.msg_events_added)
                    }
                }
                Unit
            }

            10 -> (target as AddDalveLixActivity).loadingDialog.updateProgress(
                    (value as UploadProgressModel).percent)

            11 -> (target as AddBoardCardActivity).uploadState.updateProgress(
                    (value as UploadProgressModel).percent)

            12 -> (target as AddMessageActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            13 -> (target as ReflectionActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            14 -> (target as ElteRexAddActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            15 -> {
                with(target as WaitListActivity) {
                    // A RequestOptions with enabled set shows the progress indicator. Any other
                    // one hides it and then reports an outcome.
                    val options = value as RequestOptions
                    if (options.enabled) {
                        showProgress()
                    } else {
                        hideProgress()

                        val label = options.label
                        // A non-empty label takes priority and is shown as a toast. The success
                        // message and the finish happen only when there is no label and extra is
                        // non-null.
                        if (!label.isNullOrEmpty()) {
                            showToast(label)
                        } else if (options.extra != null) {
                            showMessage(StringResources.msg_wait_list_added)
                            // The activity is closed only on the success path. After a label
                            // toast, the screen stays open.
                            finish()
                        }
                    }
                }
                Unit
            }

            16 -> (target as StaffAddDocumentActivity).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)

            // The target is the element and the value is the report. The Boolean answer depends on
            // the equality defined by SunscreenReportAppliedModel.
            17 -> (value as SunscreenReportModel).sunscreen.contains(target as SunscreenReportAppliedModel)

            18 -> {
                if (value as Boolean)
                    (target as CalendarFragment).showMessage(
                            StringResources.msg_events_added)
                Unit
            }

            19 -> {
                with(target as AudioRecordFragment) {
                    // The integer amplitude is widened to Float before it is stored in the
                    // visualizer's list.
                    val amplitude = (value as Int).toFloat()
                    val visualizerView = (binding as AudioRecorderBinding).visualizerView
                    val amplitudes = visualizerView.amplitudes
                    // If the visualizer has no amplitude list, no sample is stored, but the view
                    // is still redrawn.
                    if (amplitudes != null) {
                        amplitudes.add(amplitude)
                        // Drops the oldest sample once the samples fill the view
                        if (amplitudes.size * 2 >= visualizerView.getWidth()) {
                            amplitudes.removeAt(0)
                        }
                    }
                    (binding as AudioRecorderBinding).visualizerView.invalidate()
                }
                Unit
            }

            // This branch shows the single-event message, while branches 3, 9 and 18 show the
            // plural one.
            20 -> {
                if (value as Boolean) {
                    (target as EventDetailActivity).showMessage(
                            StringResources.msg_event_added)
                }
                Unit
            }

            21 -> (target as BelvelixRecordActivity).loadingDialog.updateProgress(
                    (value as UploadProgressModel).percent)

            // Any id not matched above, including negative ids and ids above 22, reaches the final
            // branch, which treats the target as a ChecklistFragment.
            22 -> (target as UploadActivity).uploadDialog.updateProgress(
                    (value as UploadProgressModel).percent)

            else -> (target as ChecklistFragment).loadingView.updateProgress(
                    (value as UploadProgressModel).percent)
        }
    }
}
