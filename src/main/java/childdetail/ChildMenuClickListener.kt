/*
 * Turns a tap on one entry of the child detail menu into a navigation step, chosen by the fixed
 * action number given when the listener is built. Each branch reads the child from the menu
 * owner's view model target, which is cast to ChildDetailFragment. The branch then starts an
 * activity with child extras, opens a web page whose URL is built from stored preferences, or
 * shows an add-note dialog. After each branch the owning menu is dismissed with both flags false,
 * whether or not a fragment was found.
 */
package childdetail

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.holder.AddNoteDialogBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.di.StringResources
import au.com.dortelio.ui.childdocument.ChildDocumentActivity
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity
import au.com.dortelio.ui.branotor.list.BranoTorActivity
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView

/**
 * Holds the menu dialog that created it and the number of the entry it serves; the number is only
 * read in onClick, so this one class backs every menu row.
 */
class ChildMenuClickListener(
    val owner: ChildDetailMenuDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(owner) {
            // Action numbers 0 to 14 each have their own branch; any other value, negative ones
            // included, falls to the else branch.
            when (action) {
                0 -> {
                    // Action 0 only closes the menu and starts nothing.
                    dismissMenu(isViewable = false, isAction = false)
                }
                // The target must be null or a ChildDetailFragment: a null target skips the launch
                // through the safe call, while any other type makes the cast throw before
                // dismissMenu runs.
                1 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent = Intent(fragment.activity, GalneZaActivity::class.java)
                        // Passes the whole child object rather than its id, so the child's type
                        // must be one an Intent extra accepts, and GalneZaActivity must read this
                        // key as that object.
                        intent.putExtra(
                            "intent_injury_child",
                            fragment.child
                        )
                        fragment.startActivity(intent)
                    }
                    // Dismissing after startActivity keeps the fragment and its child readable
                    // while the intent is built; the menu still closes when the target was null.
                    dismissMenu(isViewable = false, isAction = false)
                }

                2 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent =
                            Intent(fragment.activity, MelraRioReportsActivity::class.java)
                        // Same key as action 1 but holding the id, so each receiving activity
                        // reads "intent_injury_child" with its own expected type.
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        intent.putExtra(
                            "intent_injury_child_name",
                            fragment.child.name
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                3 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent = Intent(fragment.activity, GarnoToActivity::class.java)
                        // Only the id is sent here, with no name extra, unlike actions 2, 4, 6, 8,
                        // 9 and 14.
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                4 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent = Intent(fragment.activity, ChildDocumentActivity::class.java)
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        intent.putExtra(
                            "intent_injury_child_name",
                            fragment.child.name
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                5 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent = Intent(fragment.activity, MedicationFormActivity::class.java)
                        // Wraps the single child in a one-element ArrayList under the same key, so
                        // MedicationFormActivity receives a list even when it is started from one
                        // child.
                        intent.putExtra(
                            "intent_injury_child",
                            arrayListOf(fragment.child)
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                6 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent =
                            Intent(fragment.activity, MedicationDetailActivity::class.java)
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        intent.putExtra(
                            "intent_injury_child_name",
                            fragment.child.name
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                7 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val centre = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                        // Fills the three %s slots in order with centre, child id and user id; for
                        // centre "c1", child id 42 and user "u7" the query reads
                        // cId=c1&q=42&pId=u7.
                        val url = String.format(
                            "https://www.centre.example/app/ongoing-medication.aspx?cId=%s&q=%s&pId=%s",
                            centre, fragment.child.id,
                            AppHelper.prefs?.getString("pref_user_id", "")
                                ?: ""
                        )
                        // Opens the page inside the app through the base activity, titled with the
                        // on_going_medication string.
                        AppUtils.prefs.openWebView(
                            fragment.requireBaseActivity(),
                            url,
                            fragment.getString(StringResources.on_going_medication),
                            ""
                        )
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                8 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent =
                            Intent(fragment.activity, BelvelixRecordActivity::class.java)
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        intent.putExtra(
                            "intent_injury_child_name",
                            fragment.child.name
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                9 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent =
                            Intent(fragment.activity, ChildrenAttendancesActivity::class.java)
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        intent.putExtra(
                            "intent_injury_child_name",
                            fragment.child.name
                        )
                        // Only this branch sends a children_attendance_filter extra, fixed to
                        // "previous", on top of the id and name.
                        intent.putExtra(
                            "children_attendance_filter",
                            "previous"
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                10 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val filter =
                            "childid_${fragment.child.id}"
                        // Starts MainActivity with a timeline filter built from the child id, for
                        // example id 42 gives "childid_42", and the child's name as the title
                        // extra.
                        val intent = Intent(fragment.activity, MainActivity::class.java)
                        intent.putExtra("intent_timeline_filter", filter)
                        intent.putExtra(
                            "intent_timeline_title",
                            fragment.child.name
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                11 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val q = fragment.child.id
                        // Both ids fall back to an empty string when prefs is null or the key is
                        // absent.
                        val centre = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        // Here the child id fills the first slot, so the order is q, cId, pId; for
                        // child 42, centre "c1" and user "u7" the query is q=42&cId=c1&pId=u7.
                        val url = String.format(
                            "https://www.centre.example/app/cwa.aspx?q=%s&cId=%s&pId=%s",
                            q,
                            centre, userId
                        )

                        AppUtils.prefs.openWebView(
                            fragment.requireBaseActivity(),
                            url,
                            fragment.getString(StringResources.sign_cwa),
                            ""
                        )
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                12 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        // The stored pref_user_tkn value goes into the URL along with the user,
                        // centre and child ids, in the slot order pId, tkn, centreId, q.
                        val tkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                        val centre = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                        val q = fragment.child.id
                        val url = String.format(
                            "https://portal.centre.example/_centre/enrolment-forms-view-mobile.aspx?pId=%s&tkn=%s&centreId=%s&q=%s",
                            userId, tkn, centre, q
                        )
                        // Unlike actions 7 and 11, this page goes to AppHelper.openUrlInViewer
                        // instead of AppUtils.prefs.openWebView, and no title string is passed.
                        AppHelper.openUrlInViewer(fragment.requireBaseActivity(), url, "")
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                13 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->

                        val builder = AlertDialog.Builder(
                            fragment.activity
                        )

                        // Inflates the note layout with the fragment's inflater and uses its root
                        // as the dialog's whole content.
                        val binding = AddNoteDialogBinding
                            .inflate(fragment.layoutInflater)
                        // A cancelable dialog can be closed with the back key without submitting
                        // anything.
                        builder.setCancelable(true)
                        builder.setView(binding.root)

                        // The note input, save button and title all come from the binding, so the
                        // layout must define noteInput, saveButton and titleText.
                        val etext: CustomEditText = binding.noteInput
                        val submit: CustomClickTextView = binding.saveButton
                        val title: CustomTextView = binding.titleText
                        title.setText(StringResources.add_note_parent)
                        etext.setHint(StringResources.write_comment)
                        // The dialog is created before the submit listener is set, so that
                        // listener can be handed the dialog it has to close.
                        val alert = builder.create()
                        // Submits the typed note for the child and closes the dialog
                        submit.setOnClickListener(NoteSubmitClickListener(etext, fragment, alert, 0))
                        alert.show()

                    }
                    // The menu is dismissed right after the note dialog is shown; the note dialog
                    // is its own window and stays open.
                    dismissMenu(isViewable = false, isAction = false)

                }
                14 -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent =
                            Intent(fragment.activity, BranoTorActivity::class.java)
                        intent.putExtra("intent_injury_child", fragment.child.id)
                        intent.putExtra(
                            "intent_injury_child_name",
                            fragment.child.name
                        )
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
                else -> {
                    (viewModel.target as ChildDetailFragment?)?.let { fragment ->
                        val intent = Intent(fragment.activity, PrivateNoteActivity::class.java)
                        // Every unmatched action opens PrivateNoteActivity and, like action 1,
                        // passes the whole child object instead of its id.
                        intent.putExtra("intent_injury_child", fragment.child)
                        fragment.startActivity(intent)
                    }
                    dismissMenu(isViewable = false, isAction = false)
                }
            }
        }
    }
}
