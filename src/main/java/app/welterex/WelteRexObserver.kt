/*
 * Handles successful view-model results for the re-enrolment screen, branching on the kind given
 * at construction. Kind 0 fills the sort spinner from a list of users. Kind 1 builds the intro
 * text, one checkbox row per session, and up to five optional questions from an InfoModel. Both
 * share the activity's checkedCount, so the progress indicator closes only after two such loads.
 * Any other kind treats data as the submit outcome: it sets the activity result and either offers
 * another entry through WelteRexDialogListener or shows an error.
 */
package app.welterex

import android.app.Activity
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.HighlightFirstAdapter
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import extensions.gone
import extensions.visible
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.SessionAvailableModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomTextView
import java.util.ArrayList
import java.util.Calendar

/**
 * One instance is created per observed result stream. Kind must match the type that stream
 * delivers, or the unchecked casts below fail.
 */
class WelteRexObserver(
    private val activity: WelteRexActivity,
    private val kind: Int,
) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // A null list is allowed and gives a spinner holding only the placeholder entry.
                val children = data as List<UserModel>?
                val newList = arrayListOf<UserModel>()
                // A default UserModel named with the child_name string is always placed at index
                // 0. The first spinner position is therefore this placeholder, not a real child.
                // The dialog reset's setSelection(0) relies on this.
                newList.add(
                    UserModel().copy(
                        name = activity.getString(StringResources.child_name)
                    )
                )
                // Real children follow the placeholder. Three children give four spinner entries.
                if (!children.isNullOrEmpty()) {
                    newList.addAll(children as ArrayList<UserModel>)
                }
                activity.binding.sortSpinner.adapter = HighlightFirstAdapter(
                    resource = LayoutRes.item_spn_reflection,
                    context = activity,
                    mutableList = newList
                )
                // The counter is shared with kind 1. Whichever of the two loads finishes second
                // pushes it past 1 and closes the progress indicator. The first one leaves it
                // open.
                activity.checkedCount++
                if (activity.checkedCount > 1) {
                    activity.dismissProgress()
                }
            }

            1 -> {
                // A null InfoModel skips all UI building below, but the counter still increments
                // afterwards.
                val data = data as InfoModel?
                data?.let {

                    // The year shown is the current calendar year plus one. Calendar year Y is
                    // displayed as Y+1 in both placeholders of the intro format.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, 1)
                    val year = calendar.get(Calendar.YEAR).toString()

                    // Server-provided details take priority. The formatted intro is used only when
                    // welteRexDetails is empty.
                    activity.binding.resultCount.text =
                        it.welteRexDetails.ifEmpty {
                            String.format(
                                activity.getString(StringResources.re_enrolment_intro), year, year
                            )
                        }
                    // Only sessions marked active become rows.
                    val sessionSupplier = (it.sessionsAvailable as List<SessionAvailableModel>).filter { session ->
                        session.active
                    }
                    val sessionAvailableTemp = arrayListOf<SessionAvailableModel>()
                    sessionAvailableTemp.addAll(sessionSupplier)
                    // Fallback when no session is active. Each entry in sessionTimes becomes an
                    // active session with an empty name, so two times give two rows.
                    if (sessionSupplier.isEmpty()) {
                        it.sessionTimes.forEach { sessionTime ->
                            sessionAvailableTemp.add(
                                SessionAvailableModel(
                                    sessionTime,
                                    "",
                                    true
                                )
                            )
                        }
                    }
                    // If both sources are empty, one blank session is added so the container never
                    // ends up without a row.
                    if (sessionAvailableTemp.isEmpty()) {
                        sessionAvailableTemp.add(SessionAvailableModel("", "", true))
                    }
                    // Links are added after the text is set, so URLs in the details or intro
                    // become clickable.
                    Linkify.addLinks(activity.binding.resultCount, Linkify.WEB_URLS)
                    // Existing rows are cleared first, so a repeated delivery rebuilds the list
                    // instead of appending duplicates.
                    activity.binding.rowThree.removeAllViews()
                    val inflater = LayoutInflater.from(activity)
                    for (session in sessionAvailableTemp) {
                        val sessionOfCare = session.sessionOfCare
                        // Each session key starts at a count of zero. Sessions sharing the same
                        // sessionOfCare share one entry, and blank fallback sessions all map to
                        // the empty key.
                        activity.checkCounts[sessionOfCare] = 0
                        // The row container is passed as parent so the layout_* attributes on the
                        // row's root are kept; the row is attached below.
                        val viewSession = inflater.inflate(
                            LayoutRes.layout_re_enrolment_session, activity.binding.rowThree, false
                        )
                        // Every lookup is required. If a view is absent, missingView throws with
                        // the resource name, not returning null.
                        val checkboxFri =
                            viewSession.findViewById<CustomCheckbox>(ViewIds.re_enrolment_cb_fri)
                                ?: missingView(viewSession, ViewIds.re_enrolment_cb_fri)
                        val checkboxMon =
                            viewSession.findViewById<CustomCheckbox>(ViewIds.re_enrolment_cb_mon)
                                ?: missingView(viewSession, ViewIds.re_enrolment_cb_mon)
                        val checkboxThu =
                            viewSession.findViewById<CustomCheckbox>(ViewIds.re_enrolment_cb_thu)
                                ?: missingView(viewSession, ViewIds.re_enrolment_cb_thu)
                        val checkboxTue =
                            viewSession.findViewById<CustomCheckbox>(ViewIds.re_enrolment_cb_tue)
                                ?: missingView(viewSession, ViewIds.re_enrolment_cb_tue)
                        val checkboxWed =
                            viewSession.findViewById<CustomCheckbox>(ViewIds.re_enrolment_cb_wed)
                                ?: missingView(viewSession, ViewIds.re_enrolment_cb_wed)
                        val label =
                            viewSession.findViewById<CustomTextView>(ViewIds.re_enrolment_lb_session)
                                ?: missingView(viewSession, ViewIds.re_enrolment_lb_session)
                        // The cast assumes the inflated row root is a ConstraintLayout. The dialog
                        // reset also depends on rows being ViewGroups.
                        val rowSession = viewSession as ConstraintLayout
                        val addTempSession =
                            if (sessionOfCare == "") "" else sessionOfCare
                        val addTempSessionTwo =
                            if (session.sessionOfCareName == "") "" else session.sessionOfCareName
                        // The session key and its name fill the two placeholders of the format
                        // string. The result is parsed as HTML on the next line.
                        val sessionAvailableText = String.format(
                            activity.getString(StringResources.session_available_format),
                            addTempSession, addTempSessionTwo
                        )
                        // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
                        label.text = Html.fromHtml(sessionAvailableText, Html.FROM_HTML_MODE_LEGACY)
                        // Each day checkbox gets its own listener carrying the session key and a
                        // distinct integer. These link a tick to that session and day.
                        checkboxMon.setOnCheckedChangeListener(
                            WelteRexCheckedChangeListener(
                                activity,
                                sessionOfCare,
                                2
                            )
                        )
                        checkboxTue.setOnCheckedChangeListener(
                            WelteRexCheckedChangeListener(
                                activity,
                                sessionOfCare,
                                3
                            )
                        )
                        checkboxWed.setOnCheckedChangeListener(
                            WelteRexCheckedChangeListener(
                                activity,
                                sessionOfCare,
                                4
                            )
                        )
                        checkboxThu.setOnCheckedChangeListener(
                            WelteRexCheckedChangeListener(
                                activity,
                                sessionOfCare,
                                0
                            )
                        )
                        checkboxFri.setOnCheckedChangeListener(
                            WelteRexCheckedChangeListener(
                                activity,
                                sessionOfCare,
                                1
                            )
                        )
                        // The tag stores the session key on the row, so the row can be matched
                        // back to its session later.
                        rowSession.tag = sessionOfCare
                        // The row is attached only after its label and listeners are set, because
                        // it was inflated unattached.
                        activity.binding.rowThree.addView(rowSession)
                    }

                    val question1 = it.welteRexQuestion1
                    val question2 = it.welteRexQuestion2
                    val question3 = it.welteRexQuestion3
                    val question4 = it.welteRexQuestion4
                    val question5 = it.welteRexQuestion5
                    // When all five questions are empty, the question area and every option are
                    // hidden together.
                    if (question1.isEmpty() && question2.isEmpty() && question3.isEmpty() && question4.isEmpty() &&
                        question5.isEmpty()
                    ) {
                        activity.binding.rowOne.gone()
                        activity.binding.optionTwo.gone()
                        activity.binding.optionThree.gone()
                        activity.binding.optionFour.gone()
                        activity.binding.optionFive.gone()
                        activity.binding.optionSix.gone()
                    } else {
                        // Otherwise the area is shown, and each option is shown with its text only
                        // when its question is non-empty. Questions 1 to 5 map to optionTwo to
                        // optionSix.
                        activity.binding.rowOne.visible()
                        if (question1.isEmpty()) {
                            activity.binding.optionTwo.gone()
                        } else {
                            activity.binding.optionTwo.visible()
                            activity.binding.optionTwo.text = question1
                        }
                        if (question2.isEmpty()) {
                            activity.binding.optionThree.gone()
                        } else {
                            activity.binding.optionThree.visible()
                            activity.binding.optionThree.text = question2
                        }
                        if (question3.isEmpty()) {
                            activity.binding.optionFour.gone()
                        } else {
                            activity.binding.optionFour.visible()
                            activity.binding.optionFour.text = question3
                        }
                        if (question4.isEmpty()) {
                            activity.binding.optionFive.gone()
                        } else {
                            activity.binding.optionFive.visible()
                            activity.binding.optionFive.text = question4
                        }
                        if (question5.isEmpty()) {
                            activity.binding.optionSix.gone()
                        } else {
                            activity.binding.optionSix.visible()
                            activity.binding.optionSix.text = question5
                        }
                    }
                }
                // Incremented whether or not data was null; see the note in kind 0.
                activity.checkedCount++
                if (activity.checkedCount > 1) {
                    activity.dismissProgress()
                }
            }

            else -> {
                // The submit result. Only true counts as success, so null and false both take the
                // error branch.
                val data = data as Boolean?
                super.onSuccess(data)
                // RESULT_OK is set before the branch, so the caller receives it for both outcomes.
                activity.setResult(Activity.RESULT_OK)
                if (data == true) {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, 1)
                    val year = calendar.get(Calendar.YEAR).toString()
                    // The alert title is the re_enrol_for text followed by next year. It cannot be
                    // cancelled, so the user must choose. Yes (kind 0) resets the form for another
                    // child. No finishes the activity.
                    AppHelper.showAlert(
                        context = activity,
                        title = String.format("%s %s", activity.getString(StringResources.re_enrol_for), year),
                        message = activity.getString(StringResources.add_re_enrolment_for_another_child),
                        positiveText = activity.getString(StringResources.yes),
                        negativeText = activity.getString(StringResources.no),
                        positiveListener = WelteRexDialogListener(
                            activity,
                            0
                        ),
                        nagativeLister = WelteRexDialogListener(
                            activity,
                            1
                        ),
                        cancelable = false,
                    )
                } else {
                    // On failure the activity stays open and the form keeps its values.
                    activity.showMessage(StringResources.msg_add_re_enrolment_error)
                }
            }
        }
    }

    // Fails the way a view binding does when a required view is absent from the inflated layout.
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
