/*
 * Handles a tap on a row of a list popup whose rows come from the given settings list, and the
 * kind picks both how the owner is cast and what the tap does. The tapped position indexes the
 * list directly, so the popup must show these items in the same order. Kind 1 compares the tapped
 * title with localized strings and opens the matching screen. Every other kind goes down the
 * second branch.
 */
package roster

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.binding2.FormBinding
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.listing.ReportListingFragment
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsActivity
import au.com.dortelio.ui.staffnews.StaffNewsActivity

/**
 * A choice from a list popup. Kind 1: the staff listing's overflow menu (owner is the
 * ReportListingFragment) opens the chosen screen. Kind 2: the injury report's parent list (owner is
 * the GalneZaActivity) puts the chosen parent's name into the parent-notified field.
 */
class RosterItemClickListener(
    private val kind: Int,
    private val items: List<SettingModel>,
    private val owner: Any
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position comes straight from the adapter view, so a position outside the list
        // throws.
        val item = items[position]
        when (kind) {
            1 -> {
                val fragment = owner as ReportListingFragment
                // The popup is closed before the title is matched, so it closes even when no
                // branch below matches.
                fragment.optionPopup.dismiss()
                val activity = fragment.requireBaseActivity()
                // Titles are compared with strings resolved at tap time, so the items must have
                // been built from the same resources. A title that matches no branch does nothing.
                when (item.title) {
                    activity.getString(StringResources.my_document) ->
                        fragment.startActivity(Intent(activity, DocumentActivity::class.java).apply {
                            putExtra("intent_document_staff", 1)
                        })

                    activity.getString(StringResources.my_weekly_timesheets) ->
                        fragment.startActivity(Intent(activity, MyWeeklyTimeSheetsActivity::class.java))

                    activity.getString(StringResources.administrator_portal) -> {
                        // The preference store may be null, and comparing with true treats a
                        // missing store or key as off, so the second address is opened.
                        val isDevMode = AppHelper.prefs?.getBoolean("pref_is_development_mode_enabled", false) == true
                        // The tapped title becomes the web view's title, and the last argument is
                        // passed as null.
                        AppHelper.openWebView(
                            activity,
                            if (isDevMode) "https://portal-develop.example/" else "https://portal.example/",
                            item.title,
                            null
                        )
                    }

                    activity.getString(StringResources.early_years_news) ->
                        fragment.startActivity(Intent(activity, StaffNewsActivity::class.java))

                    activity.getString(StringResources.my_employee_details) ->
                        fragment.startActivity(Intent(activity, EmployeeDetailsActivity::class.java))
                }
            }

            else -> {
                // Any kind other than 1 reaches here, so the owner must be a GalneZaActivity whose
                // binding is a FormBinding, or the casts throw.
                val activity = owner as GalneZaActivity
                // The parent's name was carried in the url field.
                (activity.binding as FormBinding).input17.setText(item.url)
                // The field is filled before the popup is dismissed.
                activity.parentPopup.dismiss()
            }
        }
    }
}
