/*
 * Hosts the staff task list screen: it builds its view binding by hand from the inflated layout,
 * sets up the list, an options popup and a nested ResponsivePersonFragment, and turns taps on list
 * items into activity launches. Three flows from ListingViewModel are observed as LiveData through
 * ReportObserver instances, which are told apart by the index 0, 1 or 2. onResume asks the view
 * model to refresh the listing and the centre, and asks the child fragment to refetch user
 * details. onItemClick first checks package and feature-flag gates and sends locked items to an
 * upgrade page; otherwise it picks a target activity by the item's string resource id and, for
 * some items, by which view was tapped. Tablet layouts are detected in three hooks by inflating
 * layout_tablet and looking for a child with the id layout_tablet; the result sets the right
 * toolbar button, the popup width and a refresh argument.
 */
package app.listing

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.ProfileHeaderBinding as BaseBinding
import app.binding2.ProfileHeaderBinding
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import roster.RosterItemClickListener
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity
import au.com.dortelio.ui.board.listboard.ListBoardActivity
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity
import au.com.dortelio.ui.checklist.ChecklistActivity
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.garsalix.GarsaLixActivity
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity
import au.com.dortelio.ui.evvelin.main.ShopActivity
import au.com.dortelio.ui.forms.list.FormListActivity
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.injurylist.IncidentListActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsActivity
import au.com.dortelio.ui.report.listing.ListingViewModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity
import au.com.dortelio.ui.staffprofile.StaffProfileActivity
import au.com.dortelio.ui.obtarex.ObtaRexActivity
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity
import au.com.dortelio.ui.vacantshifts.VacantShiftsActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlinx.coroutines.Job

/**
 * Acts as the ItemClickListener whose onItemClick receives the tapped item, the tapped view and a
 * position. The view is what separates taps on different icons of the same row.
 */
class ReportListingFragment : HiltBaseFragment<ProfileHeaderBinding>(), ItemClickListener {
    /**
     * Obtained through viewModels, so the view model is scoped to this fragment and survives view
     * recreation while the fragment lives.
     */
    val listingViewModel by viewModels<ListingViewModel>()
    var lastUpdated: Long = 0L
    /**
     * Read from the fragment arguments in bindToolbarButtons. When true, hideKeyboard starts the
     * main activity instead of finishing the host activity.
     */
    var selectTaskFromLogin = false
    lateinit var programName: String

    /**
     * Cancelled in onDestroyView through a safe call, so a null job is simply skipped.
     */
    var loadJob: Job? = null

    /**
     * Read in onResume, where its negation becomes the first argument of refreshListing. The
     * centre check-in branch of onItemClick resets it to false just before launching the check-in
     * screen.
     */
    var centreCheckInOpened = false

    /**
     * Created in onInitObservers. It is lateinit, so any access before that hook runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var optionPopup: ListPopupWindow

    /**
     * Returns true for either premium package name whatever featureKey is; otherwise the boolean
     * preference named featureKey decides, defaulting to false. A null prefs object makes the
     * package read as empty and the result false. Example: with package "Basic" the result is true
     * when the key is stored as true and false when the key is absent.
     */
    private fun hasPackageFeature(featureKey: String): Boolean {
        val pkg = AppHelper.prefs?.getString(
            "PREF_CONFIG_APP_PACKAGE", ""
        ).orEmpty()

        if (pkg == "Premium" || pkg == "Premium Plus") {
            return true
        }
        return AppHelper.prefs?.getBoolean(
            featureKey, false
        ) ?: false
    }


    /**
     * Looks up each required child in a fixed order and stores the id being looked up in missingId
     * before each lookup. The first lookup that returns null falls through all the nested ifs to
     * the throw at the end, so the message names exactly the view that was missing. It also sets
     * the screen title as a side effect.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BaseBinding {
        title = "Tasks"
        val v = inflater.inflate(
            LayoutRes.fragment_report_listing,
            container,
            false
        )
        var missingId = ViewIds.fl_responsive_person
        val flResponsivePerson: FrameLayout? = ViewBindings.findChildViewById(v, missingId)
        if (flResponsivePerson != null) {
            missingId = ViewIds.layout_toolbar
            val layoutToolbar: View? = ViewBindings.findChildViewById(v, missingId)
            if (layoutToolbar != null) {
                // The toolbar view is only handed to na_2.b and is not stored in the binding.
                na_2.b(layoutToolbar)
                missingId = ViewIds.report_list_btn_log_out
                val btnLogOut: CustomClickTextView? = ViewBindings.findChildViewById(v, missingId)
                if (btnLogOut != null) {
                    missingId = ViewIds.report_list_ll_btm
                    // The bottom layout is only checked for presence and is not kept in the
                    // binding, and the same holds for the worked-time view checked last.
                    if (ViewBindings.findChildViewById<LinearLayout>(v, missingId) != null) {
                        missingId = ViewIds.report_listing_imv_more
                        val imvMore: ImageView? = ViewBindings.findChildViewById(v, missingId)
                        if (imvMore != null) {
                            missingId = ViewIds.report_listing_imv_profile
                            val imvProfile: CircularImageView? = ViewBindings.findChildViewById(v, missingId)
                            if (imvProfile != null) {
                                missingId = ViewIds.report_listing_recycler_view
                                val recyclerView: RecyclerView? = ViewBindings.findChildViewById(v, missingId)
                                if (recyclerView != null) {
                                    missingId = ViewIds.report_listing_tv_room
                                    val tvRoom: CustomTextView? = ViewBindings.findChildViewById(v, missingId)
                                    if (tvRoom != null) {
                                        missingId = ViewIds.report_listing_tv_staff
                                        val tvStaff: CustomTextView? = ViewBindings.findChildViewById(v, missingId)
                                        if (tvStaff != null) {
                                            missingId = ViewIds.report_listing_tv_worked_time
                                            val tvWorkedTime: CustomTextView? = ViewBindings.findChildViewById(v, missingId)
                                            if (tvWorkedTime != null) {
                                                missingId = ViewIds.report_listing_v_worked_time
                                                if (ViewBindings.findChildViewById<CustomTextView>(v, missingId) != null) {
                                                    // The root is cast to RelativeLayout, so a layout
                                                    // whose root is another type fails here with
                                                    // ClassCastException rather than with the
                                                    // missing-view error below.
                                                    return ProfileHeaderBinding(
                                                        v as RelativeLayout,
                                                        flResponsivePerson,
                                                        btnLogOut,
                                                        imvMore,
                                                        imvProfile,
                                                        recyclerView,
                                                        tvRoom,
                                                        tvStaff,
                                                        tvWorkedTime
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Users with no stored type, or with the type parent, are sent to the main activity and the
     * host activity is finished. The comparison ignores case, so "Parent" matches too, and a null
     * prefs object counts as an empty type.
     */
    override fun onInitView() {
        val role = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        if (role.isEmpty() || role.equals("parent", ignoreCase = true)) {
            AppHelper.startMainActivity(requireBaseActivity())
            requireBaseActivity().finish()
        }
    }

    /**
     * Each ReportObserver gets this fragment and an index: 0 for the state flow, 1 for the items
     * flow and 2 for the status flow. Observing with the fragment as owner ties delivery to the
     * fragment's lifecycle, not to its view's lifecycle.
     */
    override fun onInitFlows() {
        listingViewModel.listingStateFlow.asLiveData().observe(this, ReportObserver(this, 0))
        listingViewModel.listingItemsFlow.asLiveData().observe(this, ReportObserver(this, 1))
        listingViewModel.listingStatusFlow.asLiveData().observe(this, ReportObserver(this, 2))
    }

    /**
     * The login flag is read here, so selectTaskFromLogin stays false until this hook runs, and
     * requireArguments throws IllegalStateException if no arguments were set. On tablet layouts
     * the right icon is made INVISIBLE, so it still takes its space; on other layouts it shows a
     * close icon.
     */
    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        selectTaskFromLogin =
            requireArguments().getBoolean("intent_select_task_from_login", false)
        toolbarBinding.tvTitle.setText(StringResources.select_task)
        toolbarBinding.imvLeftMenu.setImageResource(DrawableRes.ic_action_menu)

        // layout_tablet is inflated with no parent and searched for a child with the same id.
        // Whether that child is found depends on which variant of the layout the resources supply
        // for the current configuration.
        val tempView = LayoutInflater.from(requireBaseActivity())
            .inflate(LayoutRes.layout_tablet, null, false)
        val tabletView: View? = ViewBindings.findChildViewById(tempView, ViewIds.layout_tablet)
        if (tabletView != null) {
            toolbarBinding.imvRightMenu.visibility = View.INVISIBLE
        } else {
            toolbarBinding.imvRightMenu.setImageResource(DrawableRes.ic_action_close)
        }
    }

    /**
     * Sets up the list, the overflow popup and the child fragment, then attaches the click
     * listeners. Each time it runs it also stores an empty room id preference.
     */
    override fun onInitObservers() {
        // Only a MainActivity host is flagged as initialized; any other host activity is left
        // untouched.
        if (requireBaseActivity() is MainActivity) {
            (requireBaseActivity() as MainActivity).isInitialized = true
        }
        val context = requireBaseActivity()
        val recyclerView = binding!!.recyclerView
        val dividerColor = ColorRes.screen_bg
        val mRecyclerViewLayoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = mRecyclerViewLayoutManager
        if (dividerColor > 0) {
            val itemDecoration = MaterialDividerItemDecoration(
                context, null, mRecyclerViewLayoutManager.orientation
            )
            itemDecoration.setDividerColor(context.getColor(dividerColor))
            // No divider is drawn after the last row.
            itemDecoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(itemDecoration)
        }
        // Nested scrolling is switched off, so the list does not pass its scrolls to a parent in a
        // nested scroll.
        ViewCompat.setNestedScrollingEnabled(binding!!.recyclerView, false)
        AppHelper.putStringPref("pref_room_id", "")

        // The popup width is taken from the default display's width in pixels. Example: a 1080 px
        // phone gives a popup 702 px wide (0.65 of the width), and a 2000 px tablet gives 700 px
        // (0.35 of the width).
        val displayMetrics = DisplayMetrics()
        val display = requireBaseActivity().windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        val deviceWidth = displayMetrics.widthPixels

        // Five fixed overflow entries are defined here. res holds an icon resource, 0 meaning
        // none, and only the news entry has an icon; res1 holds the string id. The same list
        // instance is passed to both the adapter and the click listener.
        val arrayListMenu = arrayListOf(
            SettingModel().copy(
                title = getString(StringResources.my_document),
                name = getString(StringResources.my_document),
                res = 0,
                res1 = StringResources.my_document
            ),
            SettingModel().copy(
                title = getString(StringResources.my_weekly_timesheets),
                name = getString(StringResources.my_weekly_timesheets),
                res = 0,
                res1 = StringResources.my_weekly_timesheets
            ),
            SettingModel().copy(
                title = getString(StringResources.administrator_portal),
                name = getString(StringResources.administrator_portal),
                res = 0,
                res1 = StringResources.administrator_portal
            ),
            SettingModel().copy(
                title = getString(StringResources.early_years_news),
                name = getString(StringResources.early_years_news),
                res = DrawableRes.ic_message_new,
                res1 = StringResources.early_years_news
            ),
            SettingModel().copy(
                title = getString(StringResources.my_employee_details),
                name = getString(StringResources.my_employee_details),
                res = 0,
                res1 = StringResources.my_employee_details
            )
        )

        optionPopup = ListPopupWindow(requireBaseActivity())
        optionPopup.setAdapter(ListingAdapter(requireBaseActivity(), arrayListMenu))
        // As a modal popup, it takes all touch and key input while it is shown.
        optionPopup.isModal = true
        val tempView = LayoutInflater.from(requireBaseActivity())
            .inflate(LayoutRes.layout_tablet, null, false)
        val tabletView: View? = ViewBindings.findChildViewById(tempView, ViewIds.layout_tablet)
        // The popup takes a smaller share of the width on tablet layouts
        if (tabletView != null) {
            optionPopup.width = (deviceWidth * 0.35).toInt()
        } else {
            optionPopup.width = (deviceWidth * 0.65).toInt()
        }
        // RosterItemClickListener receives the type 1, the menu list and this fragment, and
        // handles taps on the popup entries.
        optionPopup.setOnItemClickListener(
            RosterItemClickListener(1, arrayListMenu, this)
        )

        // The child is added only when its container holds no fragment. A view recreation in which
        // the child fragment manager has restored the child therefore does not stack a second
        // copy.
        if (childFragmentManager.findFragmentById(ViewIds.fl_responsive_person) == null) {
        val transaction = childFragmentManager.beginTransaction()
        val responsivePersonFragment = ResponsivePersonFragment()
        val arguments = Bundle()
        arguments.putBoolean("IS_NEW_UI", true)
        responsivePersonFragment.arguments = arguments
        // The tag is empty; onResume finds the child by its container id, not by tag.
        transaction.add(ViewIds.fl_responsive_person, responsivePersonFragment, "")
        // commit runs asynchronously, so findFragmentById can return null until the transaction
        // executes. The safe call in onResume covers that case.
        transaction.commit()
        }
        //Initialize button onClickListener
        binding!!.flResponsivePerson.setOnClickListener(MenuClickListener(this, 0))
        // Both listeners receive this fragment, each with a different index: 0 for the responsive
        // person container and 1 for the more icon.
        binding!!.imvMore.setOnClickListener(MenuClickListener(this, 1))
    }

    /**
     * The item must be a ListingMenuItem; anything else, including null, fails the cast. The
     * method checks the gates first, then dispatches on titleId, and in the fallback branch also
     * looks at the tapped view's id.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        val titleId = (item as ListingMenuItem).resNameId
        // Items that need a premium package or an enabled feature lead to the upgrade page otherwise
        val isAvailable =
            (titleId != StringResources.staff_time_sheets ||
                hasPackageFeature("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS")) &&
                ((titleId != StringResources.staff_message_board &&
                    titleId != StringResources.staff_communication_diary) ||
                    FeatureFlags.isDalveLixEnabled()) &&
                (titleId != StringResources.view_centre_roster || FeatureFlags.isRosteringEnabled()) &&
                (titleId != StringResources.staff_meeting_minutes ||
                    hasPackageFeature("PREF_CONFIG_FEATURE_MEETING")) &&
                (titleId != StringResources.injury_reports || FeatureFlags.isIncidentReportEnabled()) &&
                (titleId != StringResources.hazard_maintain ||
                    hasPackageFeature("PREF_CONFIG_FEATURE_HAZARD")) &&
                (titleId != StringResources.staff_document ||
                    hasPackageFeature("PREF_CONFIG_FEATURE_STAFF_DOCUMENT")) &&
                (titleId != StringResources.trello_board ||
                    hasPackageFeature("PREF_CONFIG_FEATURE_BOARD"))

        // A locked item opens the upgrade page in a web view titled with upgrade_to_premium and
        // returns without launching anything else.
        if (!isAvailable) {
            val context = requireBaseActivity()
            val title = context.getString(StringResources.upgrade_to_premium)
            AppHelper.openWebView(
                context,
                "https://www.childcare-app.example/app/premium-upgrade.html",
                title,
                null
            )
            return
        }

        // Some branches start the intent through the host activity and others through the
        // fragment. Every extra is a fixed value for its destination.
        when (titleId) {
            StringResources.staff_time_sheets -> {
                val context = requireBaseActivity()
                context.startActivity(Intent(context, ObtaRexActivity::class.java))
            }

            StringResources.staff_message_board -> {
                val context = requireBaseActivity()
                val intent = Intent(context, MessageListActivity::class.java)
                intent.putExtra("intent_program_detail", "")
                intent.putExtra("intent_open_from_push", false)
                context.startActivity(intent)
            }

            StringResources.staff_communication_diary -> {
                val context = requireBaseActivity()
                context.startActivity(Intent(context, DalveLixActivity::class.java))
            }

            StringResources.staff_check_in -> {
                startActivity(Intent(requireBaseActivity(), StaffCheckInActivity::class.java))
            }

            StringResources.centre_check_in -> {
                centreCheckInOpened = false
                startActivity(Intent(requireBaseActivity(), CentreCheckInActivity::class.java))
            }

            StringResources.check_list -> {
                val context = requireBaseActivity()
                val intent = Intent(context, ChecklistActivity::class.java)
                intent.putExtra("intent_check_list_certain_staff", false)
                context.startActivity(intent)
            }

            StringResources.view_centre_qip -> {
                val activity = requireBaseActivity()
                activity.startActivity(Intent(activity, QIPActivity::class.java))
            }

            StringResources.staff_reflections -> {
                val activity = requireBaseActivity()
                activity.startActivity(Intent(activity, StaffReflectionsActivity::class.java))
            }

            StringResources.view_centre_roster -> {
                val activity = requireBaseActivity()
                val intent = Intent(activity, RosterActivity::class.java)
                intent.putExtra("intent_event_details", "")
                activity.startActivity(intent)
            }

            StringResources.vacant_shifts -> {
                startActivity(Intent(requireBaseActivity(), VacantShiftsActivity::class.java))
            }

            StringResources.curriculum_program -> {
                val activity = requireBaseActivity()
                val intent = Intent(activity, CurriculumActivity::class.java)
                intent.putExtra("intent_program_show_check", true)
                intent.putExtra("intent_program_from_public_mode", false)
                activity.startActivity(intent)
            }

            StringResources.title_allergies -> {
                startActivity(Intent(requireBaseActivity(), DietaryActivity::class.java))
            }

            StringResources.staff_document -> {
                val intent = Intent(requireBaseActivity(), DocumentActivity::class.java)
                intent.putExtra("intent_document_staff", 2)
                startActivity(intent)
            }

            StringResources.evacuation_checklist -> {
                startActivity(Intent(requireBaseActivity(), EvacuationActivity::class.java))
            }

            StringResources.forms -> {
                startActivity(Intent(requireBaseActivity(), FormListActivity::class.java))
            }

            StringResources.injury_reports -> {
                startActivity(Intent(requireBaseActivity(), IncidentListActivity::class.java))
            }

            StringResources.medication_reports -> {
                startActivity(Intent(requireBaseActivity(), MedicationListActivity::class.java))
            }

            StringResources.hazard_maintain -> {
                startActivity(Intent(requireBaseActivity(), ElteRexActivity::class.java))
            }

            StringResources.staff_meeting_minutes -> {
                startActivity(Intent(requireBaseActivity(), StaffMeetingActivity::class.java))
            }

            StringResources.evvelin_marketplace -> {
                startActivity(Intent(requireBaseActivity(), ShopActivity::class.java))
            }

            StringResources.swap_shop -> {
                startActivity(Intent(requireBaseActivity(), MarketListingActivity::class.java))
            }

            StringResources.schooling_online -> {
                startActivity(Intent(requireBaseActivity(), SchoolingOnlineActivity::class.java))
            }

            StringResources.trello_board -> {
                startActivity(Intent(requireBaseActivity(), ListBoardActivity::class.java))
            }

            StringResources.book_library -> {
                startActivity(Intent(requireBaseActivity(), LibraryActivity::class.java))
            }

            StringResources.staff_directory -> {
                val context = requireBaseActivity()
                context.startActivity(Intent(context, StaffProfileActivity::class.java))
            }

            else -> {
                // An item without a branch of its own is routed by the tapped view. The second
                // icon opens a detail screen chosen by title, and any title not listed falls back
                // to SunscreenDetailActivity. The third icon opens BottleReceiptActivity for any
                // title. Any other view opens ReportActivity.
                if (view.id == ViewIds.item_listing_imv_2) {
                    when (titleId) {
                        StringResources.nappy_changes ->
                            startActivity(Intent(requireBaseActivity(), NappyDetailActivity::class.java))

                        StringResources.sleep_check ->
                            startActivity(Intent(requireBaseActivity(), CalvoTorDetailsActivity::class.java))

                        StringResources.title_bottle ->
                            startActivity(Intent(requireBaseActivity(), LanreZaActivity::class.java))

                        StringResources.daily_info ->
                            startActivity(Intent(requireBaseActivity(), GarsaLixActivity::class.java))

                        StringResources.title_attendance ->
                            startActivity(Intent(requireBaseActivity(), AttendanceDetailActivity::class.java))

                        StringResources.temperature_checks ->
                            startActivity(Intent(requireBaseActivity(), CybeVikActivity::class.java))

                        else ->
                            startActivity(Intent(requireBaseActivity(), SunscreenDetailActivity::class.java))
                    }
                    return
                }
                if (view.id == ViewIds.item_listing_imv_3) {
                    startActivity(Intent(requireBaseActivity(), BottleReceiptActivity::class.java))
                    return
                }
                val intent = Intent(requireBaseActivity(), ReportActivity::class.java)
                // The extra carries the resolved text of the title in the current locale, not the
                // resource id.
                intent.putExtra("intent_report_page", getString(titleId))
                startActivity(intent)
            }
        }
    }

    /**
     * Any loadJob still running is cancelled once the view is destroyed, even though the fragment
     * itself may still be alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
    }

    /**
     * For this fragment, finishing means navigating the host to the login screen.
     */
    override fun finishActivity() {
        requireBaseActivity().navigateToLoginScreen()
    }

    /**
     * Runs on every resume, so returning from any launched screen reloads the listing and the
     * centre. The first argument is true unless centreCheckInOpened is set, and the second is the
     * tablet check. The child lookup uses a nullable cast, so a missing child skips
     * fetchUserDetails, but a fragment of another type in the container would throw.
     */
    override fun onResume() {
        super.onResume()
        val tempView = LayoutInflater.from(requireBaseActivity())
            .inflate(LayoutRes.layout_tablet, null, false)
        val isLargeScreen = ViewBindings.findChildViewById<View>(tempView, ViewIds.layout_tablet) != null
        listingViewModel.refreshListing(!centreCheckInOpened, isLargeScreen)
        listingViewModel.loadCentre()
        (childFragmentManager.findFragmentById(ViewIds.fl_responsive_person) as ResponsivePersonFragment?)
            ?.fetchUserDetails()
    }

    /**
     * Leaves the screen rather than touching the keyboard. After task selection from login it
     * starts the main activity without finishing this one; otherwise it finishes the host
     * activity.
     */
    override fun hideKeyboard() {
        if (selectTaskFromLogin) {
            AppHelper.startMainActivity(requireBaseActivity())
            return
        }
        requireBaseActivity().finish()
    }
}
