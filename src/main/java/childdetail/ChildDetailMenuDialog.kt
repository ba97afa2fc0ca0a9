/*
 * Builds a full-screen, translucent menu dialog of child-detail entries, and shows or hides each
 * entry by account type, stored preferences and feature flags. onCreate sets the style,
 * onCreateDialog sizes and animates the window, and onCreateView inflates the layout and packs its
 * root and sixteen looked-up children into binding. onViewCreated then reads binding with !!, so
 * it depends on onCreateView having set it. It only sets entries to GONE, never back to VISIBLE,
 * so each entry starts from its state in the layout, and every entry gets a ChildMenuClickListener
 * with its own integer code.
 */
package childdetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.di.AnimationRes
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.wrapper.DelegatingWrapper
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import com.google.android.gms.internal.ads.o40

class ChildDetailMenuDialog : DialogFragment() {
    lateinit var viewModel: DelegatingWrapper
    /**
     * Stays null until onCreateView finishes every lookup; onViewCreated dereferences it with !!.
     */
    var binding: o40? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = AnimationRes.DialogHomeMenuAnimation
            // MATCH_PARENT in both directions makes the dialog window fill the screen instead of
            // wrapping its content.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog is shown only when not already added and when the manager has not saved its
        // state, since committing after state is saved makes FragmentManager throw
        // IllegalStateException; otherwise the call does nothing.
        if (!isAdded) {
            if (!manager.isStateSaved) {
                super.show(manager, tag)
            }
        }
    }

    /** Closes the menu (after an entry has opened its screen, or on the close button). */
    fun dismissMenu(isViewable: Boolean, isAction: Boolean) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it creates its dialog, so setting it here in
        // onCreate comes before onCreateDialog; Theme_Translucent keeps the screen behind visible.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutRes.dialog_child_detail_menu, container, false)
        // Children are looked up in turn; the id of the first missing one is reported
        var missingId = ViewIds.child_detail_menu_add_note_parent
        // run is inline, so return@run leaves only this block and reaches the throw below, while
        // return root at the end returns from onCreateView itself.
        run {
            // A null lookup passes the nullable cast and the elvis exits; a view of another class
            // throws ClassCastException instead of reaching the missing-view report.
            val addNoteParent = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_attendance_history
            val attendanceHistory = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_btn_close
            val btnClose = ViewBindings.findChildViewById(view, missingId) as CustomImageButton? ?: return@run
            missingId = ViewIds.child_detail_menu_child_goal
            val garnoTo = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_child_view_all_post
            val viewAllPost = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_create_injury_report
            val createGalneZa = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_create_medication_record
            val createMedicationRecord = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_developmental_summary
            val branoTor = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_belvelix_record
            val belvelixRecord = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_manage_staff_private_notes
            val manageStaffPrivateNotes = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_on_going_medication
            val onGoingMedication = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_sign_cwa
            val signCwa = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_view_document
            val viewDocument = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_view_enrolment_form
            val viewEnrolmentForm = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_view_incident_report
            val viewIncidentReport = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            missingId = ViewIds.child_detail_menu_view_medication_record
            val viewMedicationRecord = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView? ?: return@run
            // The layout's root must be a ScrollView, or this cast throws.
            val root = view as ScrollView
            // Arguments are positional in lookup order, so reordering either the lookups or these
            // arguments changes which view each binding field holds.
            binding = o40(
                root, addNoteParent, attendanceHistory, btnClose, garnoTo, viewAllPost,
                createGalneZa, createMedicationRecord, branoTor, belvelixRecord,
                manageStaffPrivateNotes, onGoingMedication, signCwa, viewDocument, viewEnrolmentForm,
                viewIncidentReport, viewMedicationRecord
            )
            return root
        }
        // getResourceName gives the full package:type/entry name of the id, so the message names
        // the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // prefs may be null; every read below goes through ?., so a null prefs acts like all
        // defaults: an empty account type and no flag set.
        val prefs = AppHelper.prefs
        // A missing key or null prefs gives an empty string, which takes the parent branch.
        val accountType = prefs?.getString("pref_user_type", "") ?: ""
        
        // Parent accounts (or an unknown account type) see a reduced menu
        if (accountType.isEmpty() || accountType.equals("parent", ignoreCase = true)) {
             // Because the test is != true, a missing key or null prefs hides I0 just as false
             // does.
             if (prefs?.getBoolean("PREF_CONFIG_CC_SS", false) != true) {
                (binding!!.I0 as CustomClickTextView).visibility = View.GONE
            }
            if (!FeatureFlags.isMedicationReportEnabled()) {
                (binding!!.H0 as CustomClickTextView).visibility = View.GONE
            }
            // This test is == true, so I0 is hidden by default while F0 is hidden only when the
            // flag is stored as true.
            if (prefs?.getBoolean("PREF_CONFIG_HIDE_BELVELIX", false) == true) {
                (binding!!.F0 as CustomClickTextView).visibility = View.GONE
            }
            (binding!!.L as CustomClickTextView).visibility = View.GONE
            (binding!!.C0 as CustomClickTextView).visibility = View.GONE
            (binding!!.G0 as CustomClickTextView).visibility = View.GONE
            (binding!!.K0 as CustomClickTextView).visibility = View.GONE
        } else {
            (binding!!.I0 as CustomClickTextView).visibility = View.GONE
            (binding!!.F0 as CustomClickTextView).visibility = View.GONE
            (binding!!.H0 as CustomClickTextView).visibility = View.GONE
            // The package match is exact and case-sensitive: with a package of "premium" and the
            // private-note flag false, G0 is hidden.
            val isPrivateNoteEnabled = (prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "") == "Premium" ||
                    (prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "") == "Premium Plus" ||
                    prefs?.getBoolean("PREF_CONFIG_FEATURE_PRIVATE_NOTE", false) == true
            if (!isPrivateNoteEnabled) {
                (binding!!.G0 as CustomClickTextView).visibility = View.GONE
            }
            // Despite its name, this holds the staff type string, not a boolean.
            val isStaffPrivateNoteEnabled = prefs?.getString("pref_staff_type", "") ?: ""
            // K0 stays visible if the enrolment-form flag is true or the staff type is exactly
            // "admin"; with the flag false and a type of "Admin", it is hidden.
            if ((prefs?.getBoolean("PREF_CONFIG_STAFF_VIEW_ENROLMENT_FORM", false) != true) && isStaffPrivateNoteEnabled != "admin") {
                (binding!!.K0 as CustomClickTextView).visibility = View.GONE
            }
        }
        // The checks from here on apply to both account types, after the branch above.
        val isDevSummary = FeatureFlags.isPremiumPackage() || FeatureFlags.isPremiumPlusPackage() || prefs?.getBoolean("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", false) == true
        if (!isDevSummary) (binding!!.E0 as CustomClickTextView).visibility = View.GONE
        // In the parent branch C0 is already GONE; setting it again does no harm.
        if (!FeatureFlags.isIncidentReportEnabled()) (binding!!.C0 as CustomClickTextView).visibility = View.GONE
        // The same flag also gates H0 for parent accounts above, so turning it off hides D0 and M0
        // for everyone and also H0 for parents.
        if (!FeatureFlags.isMedicationReportEnabled()) {
            (binding!!.D0 as CustomClickTextView).visibility = View.GONE
            (binding!!.M0 as CustomClickTextView).visibility = View.GONE
        }
        // Both child-goal and child-doc hiding act only when the flag is stored as true, so a
        // missing key keeps the entry.
        if (prefs?.getBoolean("PREF_CONFIG_HIDE_CHILD_GOALS", false) == true) (binding!!.Y as CustomClickTextView).visibility = View.GONE
        if (prefs?.getBoolean("PREF_CONFIG_HIDE_CHILD_DOCS", false) == true) (binding!!.J0 as CustomClickTextView).visibility = View.GONE

        // Listeners are attached even to entries hidden above; GONE views take no clicks. Each of
        // the sixteen gets a distinct code from 0 to 15 together with this dialog, and that code
        // is what tells the entries apart.
        binding!!.apply {
            (X as CustomImageButton).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 0))
            (L as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 13))
            (E0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 14))
            (G0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 15))
            (C0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 1))
            (L0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 2))
            (Y as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 3))
            (J0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 4))
            (D0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 5))
            (M0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 6))
            (H0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 7))
            (F0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 8))
            (M as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 9))
            (Z as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 10))
            (I0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 11))
            (K0 as CustomClickTextView).setOnClickListener(ChildMenuClickListener(this@ChildDetailMenuDialog, 12))
        }
    }
}
