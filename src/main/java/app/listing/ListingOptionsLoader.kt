/*
 * Builds the menu fresh on each run and emits two values in a fixed order: first a state with
 * enabled set, then a state whose extra holds the finished list. Entries are added in a fixed
 * display order. Some are always present, some need a pref to be true, and some are present unless
 * a pref is true. The check-in entries also depend on centreCheckIn and checkInAction.
 */
package app.listing

import au.com.dortelio.R
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.model.RequestOptions
import au.com.dortelio.ui.report.listing.ListingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the staff listing menu and emits it through model.listingStateFlow. Which entries appear
 * depends on the constructor flags, shared prefs and FeatureFlags, all read at call time.
 */
class ListingOptionsLoader(
    private val model: ListingViewModel,
    private val centreCheckIn: Boolean,
    private val checkInAction: String,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is ignored. Implementing the suspend function type lets the loader be
     * passed wherever a suspend block on a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Collectors see the enabled state before the list arrives. Each emit may suspend until the
     * flow accepts the value.
     */
    suspend fun load() {
        // Only enabled is given here. The other RequestOptions fields keep their defaults until
        // the list is emitted.
        model.listingStateFlow.emit(
            RequestOptions(
                enabled = true
            )
        )

        // Example: with AppHelper.prefs null, centreCheckIn true, checkInAction "signin" and both
        // FeatureFlags checks false, the list has 23 entries. These are the 18 entries that are
        // always added, the 3 entries gated by "!= true" checks (a null pref counts as not set),
        // and both check-in entries.
        val resultList = ArrayList<ListingMenuItem>().apply {
            // Null prefs or a missing key give "", which hides the time sheet entry. The match is
            // exact and case-sensitive.
            val staffType = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""
            if (staffType == "admin") {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_staft_time_sheet,
                        R.string.staff_time_sheets
                    )
                )
            }

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_msg,
                    R.string.staff_message_board
                )
            )
            add(
                ListingMenuItem(
                    R.drawable.ic_listing_diary,
                    R.string.staff_communication_diary
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_trello_board,
                    R.string.trello_board
                )
            )

            // When centreCheckIn is true, the phone-related pref is not consulted. The two
            // check-in entries are gated only by the strict pref and by checkInAction.
            if (centreCheckIn) {
                // With "!= true", both a false pref and null prefs count as not strict, so the
                // centre check-in entry is added.
                if (AppHelper.prefs?.getBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false) != true) {
                    add(
                        ListingMenuItem(
                            R.drawable.ic_listing_check_in,
                            R.string.centre_check_in
                        )
                    )
                }

                // Only these two exact strings add the staff check-in entry. Any other value,
                // including an empty one, leaves it out.
                if (checkInAction == "centre checkin" || checkInAction == "signin") {
                    add(
                        ListingMenuItem(
                            R.drawable.ic_listing_room,
                            R.string.staff_check_in
                        )
                    )
                }
            } else {
                // When this pref is true, both check-in entries are left out whatever
                // checkInAction is. For example, centreCheckIn false with checkInAction "signin"
                // and this pref true adds neither.
                if (AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false) != true) {
                    if (AppHelper.prefs?.getBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false) != true) {
                        add(
                            ListingMenuItem(
                                R.drawable.ic_listing_check_in,
                                R.string.centre_check_in
                            )
                        )
                    }

                    if (checkInAction == "centre checkin" || checkInAction == "signin") {
                        add(
                            ListingMenuItem(
                                R.drawable.ic_listing_room,
                                R.string.staff_check_in
                            )
                        )
                    }
                }
            }

            // The check list entry is added for every configuration, after any check-in entries.
            add(
                ListingMenuItem(
                    R.drawable.ic_listing_check_list,
                    R.string.check_list
                )
            )

            // Pref checks that use "== true" hide their entry when prefs are null. This is the
            // opposite of the "!= true" checks used for the hide flags.
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_ATTENDANCE_ON_TASKS", false) == true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_attend,
                        R.drawable.ic_listing_report,
                        R.string.title_attendance
                    )
                )
            }

            // A hide flag works the other way round: the entry appears unless the pref is
            // explicitly true.
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_DAILY_INFO", false) != true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_info,
                        R.drawable.ic_listing_report,
                        R.string.daily_info
                    )
                )
            }

            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DONT_SHOW_SLEEP", false) != true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_sleep,
                        R.drawable.ic_listing_report,
                        R.string.sleep_check
                    )
                )
            }

            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_BOTTLE_FEATURE", false) == true) {
                add(
                    ListingMenuItem().apply {
                        res = R.drawable.ic_listing_bottle
                        res1 = R.drawable.ic_listing_report
                        res2 = R.drawable.ic_listing_bottle_receipt
                        resNameId = R.string.title_bottle
                    }
                )
            }

            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_NAPPY_CHANGE_FEATURE", false) == true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_nappy,
                        R.drawable.ic_listing_report,
                        R.string.nappy_changes
                    )
                )
            }

            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SUNSCREEN_REPORT", false) == true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_sunscreen,
                        R.drawable.ic_listing_report,
                        R.string.sunscreen_application
                    )
                )
            }

            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_TEMPERATURE", false) != true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_thermometer,
                        R.drawable.ic_listing_report,
                        R.string.temperature_checks
                    )
                )
            }

            // The allergies entry is added for every configuration.
            add(
                ListingMenuItem(
                    R.drawable.ic_listing_dietary,
                    R.string.title_allergies
                )
            )

            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", false) == true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_curriculum,
                        R.string.curriculum_program
                    )
                )
            }

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_roster,
                    R.string.view_centre_roster
                )
            )


            add(
                ListingMenuItem(
                    R.drawable.ic_vacant_shifts,
                    R.string.vacant_shifts
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_qip,
                    R.string.view_centre_qip
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_feedback,
                    R.string.staff_reflections
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_staff_document,
                    R.string.staff_document
                )
            )
            add(
                ListingMenuItem(
                    R.drawable.ic_listing_meeting,
                    R.string.staff_meeting_minutes
                )
            )


            // This entry reuses the check list icon and differs only by its title string.
            add(
                ListingMenuItem(
                    R.drawable.ic_listing_check_list,
                    R.string.evacuation_checklist
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_incident,
                    R.string.injury_reports
                )
            )

            // FeatureFlags is read during each load, so a changed flag takes effect the next time
            // the menu is built.
            if (FeatureFlags.isMedicationReportEnabled()) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_menu_medication,
                        R.string.medication_reports
                    )
                )
            }

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_hazard,
                    R.string.hazard_maintain
                )
            )

            if (FeatureFlags.isFormBuilderEnabled()) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_form,
                        R.string.forms
                    )
                )
            }

            // Along with schooling, library and directory below, this entry is added for every
            // configuration.
            add(
                ListingMenuItem(
                    R.drawable.evvelin_app_icon,
                    R.string.evvelin_marketplace
                )
            )

            // The swap shop entry appears only when this pref is explicitly true.
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SWAPSHOP", false) == true) {
                add(
                    ListingMenuItem(
                        R.drawable.ic_listing_market,
                        R.string.swap_shop
                    )
                )
            }

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_schooling,
                    R.string.schooling_online
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_listing_library,
                    R.string.book_library
                )
            )

            add(
                ListingMenuItem(
                    R.drawable.ic_staff_directory,
                    R.string.staff_directory
                )
            )
        }

        // The second emission carries only the finished list in extra. Other fields, including
        // enabled, take their RequestOptions defaults.
        model.listingStateFlow.emit(
            RequestOptions(
                extra = resultList
            )
        )
    }
}
