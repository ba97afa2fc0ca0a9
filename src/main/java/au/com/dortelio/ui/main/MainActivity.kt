/*
 * Hosts the signed-in main screen: one fragment container switched by a bottom bar of tabs, a side
 * menu, and a popup menu that starts other activities. The side menu is a drawer on phones and a
 * panel that is shown or hidden on tablets. initData runs the startup checks (push subscription,
 * user type, update prompt) and, on first creation only, picks the first screen from intent extras
 * and starts loading notifications. The bottom bar highlight follows whichever fragment is in the
 * container; it is refreshed on resume and on every back stack change. Notifications pass from the
 * view model through MainActivityObserver into homeChannel, which sets the unread badge, and
 * strings sent to eventChannel are shown as snack bars.
 */
package au.com.dortelio.ui.main

import androidx.activity.OnBackPressedCallback
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.asLiveData
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.notifications.NotificationsViewModel
import app.ui.BaseFragment
import calendar.CalendarFragment
import childdetail.ChildDetailFragment
import com.onesignal.OneSignal
import extensions.getPackageInfoCompat
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import databinding.FragmentMenuBinding
import databinding.LayoutTabletBinding
import app.dortelio.helper.AppHelper
import app.home.HomeFragment
import app.main.events.MainActivityObserver
import app.main.events.registerPushNotification
import au.com.dortelio.domain.model.NotificationModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.listing.ReportListingFragment
import fragment.NotificationsFragment
import app.popup.HomeMenuDialog
import viewmodel.ViewModelFactory
import au.com.dortelio.R
import app.account.SettingFragment
import app.shop.ShopFragment
import app.ui.fragment.StaffNotificationFragment
import extensions.gone
import java.util.Date

/**
 * Implements DrawerListener so that opening the drawer can collapse the menu's search; it
 * registers itself in initListeners.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    DrawerLayout.DrawerListener {
    /**
     * Both view models are scoped to this activity and created on first access.
     */
    private val mainViewModel: MainModelView by viewModels()
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    /**
     * Has no replay, so a string emitted before initObservers subscribes is lost; each string that
     * is collected is shown by showSnackBar.
     */
    val eventChannel = MutableSharedFlow<String>()

    /** The notifications of the last loaded page, for the unread badge. */
    val homeChannel = MutableSharedFlow<ArrayList<NotificationModel>?>()

    // Shared by the bottom bar tabs; the clicked button's id picks the screen
    private val bottomButtonClickListener = View.OnClickListener { view ->
        when (view.id) {
            // Home is rebuilt from the stored timeline title and filter, so it reopens with the
            // arguments it was first given.
            R.id.main_bottom_btn_home -> {
                val title = timelineTitle
                val filter = timelineFilter
                val fragment = HomeFragment().apply {
                    arguments = bundleOf(
                        "home_title" to title,
                        "home_filter" to filter
                    )
                }
                replaceFragment(fragment, true)
                highlightBottomButton(R.id.main_bottom_btn_home)
            }

            R.id.main_bottom_btn_calendar -> {
                replaceFragment(CalendarFragment(), true)
                highlightBottomButton(R.id.main_bottom_btn_calendar)
            }

            R.id.main_bottom_btn_clock -> {
                replaceFragment(NotificationsFragment(), true)
                highlightBottomButton(R.id.main_bottom_btn_clock)
            }

            R.id.main_bottom_btn_setting -> {
                replaceFragment(SettingFragment(), true)
                highlightBottomButton(R.id.main_bottom_btn_setting)
            }

            R.id.main_bottom_btn_evvelin -> {
                replaceFragment(ShopFragment(), true)
                highlightBottomButton(R.id.main_bottom_btn_evvelin)
            }
        }
    }

    @JvmField var isInitialized: Boolean = false
    /**
     * Set from the intent only when savedInstanceState is null, and null when the intent has no
     * such extra; read each time home is rebuilt.
     */
    @JvmField var timelineTitle: String? = null
    /**
     * Assigned only on tablets in initData; on phones it stays null and toggleMenu uses the
     * drawer.
     */
    private var menuView: View? = null
    @JvmField var timelineFilter: String? = null
    /**
     * The button now tinted colorPrimary, kept so that highlightBottomButton can turn it back to
     * black.
     */
    private var selectedBottomButton: ImageView? = null
    /**
     * Created on the first showHomeMenu(false) call and reused after that.
     */
    private var homeMenuDialog: HomeMenuDialog? = null

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Back is handled in order: hide the popup overlay, close the phone drawer, finish from home,
     * let the shop screen decide, send the listed tab screens back to home, and pass every other
     * case to the base class. For example, back on CalendarFragment swaps in a new HomeFragment
     * instead of popping the stack.
     */
    override fun runWithCallback(callback: OnBackPressedCallback) {
        if (binding.mainRlPopup.isVisible) {
            showHomeMenu(true)
            return
        }
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // The drawer is closed only when the inflated layout has no layoutTablet view, which
            // is the phone layout. On tablets back goes on to the fragment checks.
            if (LayoutTabletBinding.inflate(LayoutInflater.from(this)).layoutTablet == null) {
                binding.drawerLayout.closeDrawers()
                return
            }
        }
        val fragment =
            supportFragmentManager.findFragmentById(R.id.activity_container) as BaseFragment<*>?
        if (fragment is HomeFragment) {
            finish()
            return
        }
        val isShopFragment = fragment is ShopFragment
        // ShopFragment decides first. If handleBackPressed returns false, back stops here; if it
        // returns true, the shop is replaced by home below.
        if (fragment is ShopFragment && !fragment.handleBackPressed()) {
            return
        }
        // An empty container passes every !is check, because null is none of these types, so it
        // also goes to the base class.
        if (fragment !is NotificationsFragment &&
            fragment !is StaffNotificationFragment &&
            fragment !is ChildDetailFragment &&
            fragment !is CalendarFragment &&
            !isShopFragment
        ) {
            super.runWithCallback(callback)
            return
        }
        // The listed screens return to a new home built from the stored title and filter.
        val filter = timelineFilter
        val title = timelineTitle
        val topFragment = HomeFragment().apply {
            arguments = bundleOf(
                "home_title" to title,
                "home_filter" to filter
            )
        }
        replaceFragment(topFragment, true)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerOpened(drawerView: View) {
        collapseMenuIfSearchEmpty()
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onResume() {
        super.onResume()
        selectActiveBottomButton()
    }

    override fun initData(
        savedInstanceState: Bundle?
    ) {
        // The subscription id is saved and sent with the stored centre, user and token only when
        // it differs from the saved one. A given id is therefore registered only once, and an
        // empty id is skipped.
        val pushUserId = OneSignal.User.pushSubscription.id
        if (pushUserId.isNotEmpty()) {
            val oldPushUserId =
                AppHelper.prefs?.getString("pref_one_signal_user_ud", "") ?: ""
            if (pushUserId != oldPushUserId) {
                AppHelper.instance.putStringPref("pref_one_signal_user_ud", pushUserId)
                mainViewModel.registerPushNotification(
                    centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                    userID = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                    userToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
                    pushUserId = pushUserId
                )
            }
        }
        AppHelper.prefs?.getString("pref_user_type", "")
        // With no stored user type a message is shown, the user is logged out, and the rest of
        // startup is skipped.
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        if (userType == "") {
            showMessage(R.string.msg_config_load_fails)
            logout()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
        }
        val testDeviceIds = ArrayList<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(listOf("22CAA05A51FF6D4512FB587767B07B2B"))
        // The installed version uses longVersionCode from API 28 and the int versionCode before
        // that.
        var currentAppVersion = 0L
        try {
            val installedAppInfo = packageManager.getPackageInfoCompat(packageName)
            currentAppVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                installedAppInfo.longVersionCode
            } else {
                installedAppInfo.versionCode.toLong()
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            // the installed version then counts as 0
        }

        // A missing, empty or non-numeric stored version gives 0. That is never greater than the
        // installed version, so no prompt appears.
        val latestAppVersion: Int = try {
            AppHelper.prefs?.getString("PREF_CONFIG_APP_VER", "")?.toInt() ?: 0
        } catch (exception: Exception) {
            0
        }
        if (latestAppVersion > currentAppVersion) {
            val dateUpdateClicked: Date =
                AppHelper.prefs?.getLong("pref_update_prompt_time", 0)?.let { Date(it) } ?: Date(0)
            // Whole hours since the stored prompt time. For example, 50 hours gives 50, which is
            // 48 or more, so the prompt shows. With no stored time the epoch is used, the count is
            // very large, and the prompt shows.
            val difference: Int = ((Date().time - dateUpdateClicked.time) / (1000 * 60 * 60)).toInt()
            if (difference >= 48) {
                val title: String = getString(R.string.app_name)
                val body: String = getString(R.string.msg_update_prompt)
                val okBtn: String = getString(R.string.ok)
                val cancelBtn: String = getString(R.string.cancel)
                // OK opens the Play Store page and cancel only closes the alert.
                AppHelper.showAlert(
                    this,
                    title,
                    body,
                    okBtn,
                    cancelBtn,
                    { _, _ -> AppHelper.openPlayStore(this) },
                    { _, _ -> },
                    true
                )
            }
        }
        // After recreation the fragment manager restores the container, so the first screen is
        // chosen only on first creation.
        if (savedInstanceState == null) {
            timelineFilter = intent.getStringExtra("intent_timeline_filter")
            // The login flag takes precedence and opens the report listing, ignoring
            // intent_main_screen.
            if (intent.getBooleanExtra("intent_select_task_from_login", false)) {
                val fragment = ReportListingFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("intent_select_task_from_login", true)
                    }
                }
                replaceFragment(fragment, false)
            } else {
                // 1 opens settings and 2 the calendar. Any other value, including the default 0,
                // opens home unless child details were passed.
                when (intent.getIntExtra("intent_main_screen", 0)) {
                    1 -> {
                        replaceFragment(SettingFragment(), false)
                        highlightBottomButton(R.id.main_bottom_btn_setting)
                    }

                    2 -> {
                        replaceFragment(CalendarFragment(), false)
                        highlightBottomButton(R.id.main_bottom_btn_calendar)
                    }

                    else -> {
                        val childDetails: String? = intent.getStringExtra("intent_child_details")
                        // A non-empty child details string opens that child's details, marked as
                        // coming from a push and editable.
                        if (childDetails.isNullOrEmpty()) {
                            timelineTitle = intent.getStringExtra("intent_timeline_title")
                            val title: String? = timelineTitle
                            val filter: String? = timelineFilter
                            val fragment = HomeFragment().apply {
                                arguments = bundleOf(
                                    "home_title" to title,
                                    "home_filter" to filter
                                )
                            }
                            replaceFragment(fragment, false)
                        } else {
                            val fragment = ChildDetailFragment().apply {
                                arguments = bundleOf(
                                    "bundle_child_detail" to childDetails,
                                    "bundle_child_from_push" to true,
                                    "bundle_child_view_only" to false,
                                    "bundle_child_from_left_menu" to false
                                )
                            }
                            replaceFragment(fragment, false)
                        }
                    }
                }

            }
            // The result arrives through listChannel, which initObservers observes, and ends up in
            // the badge.
            notificationsViewModel.loadNotifications("-", 0, false)
        }
        // On tablets MenuFragment is added to main_fm_menu once; after recreation the fragment
        // manager restores it.
        if (AppHelper.isTablet(this)) {
            menuView = findViewById(R.id.main_fm_menu)
            if (savedInstanceState == null) supportFragmentManager.commit {
                add(R.id.main_fm_menu, MenuFragment(), "")
            }
        }
        val displayLogo: Boolean =
            AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_MAIN_LOGO", false) ?: false
        if (displayLogo) {
            // isInvisible keeps the bottom button's space while the logo is shown in the centre;
            // an empty logo URL is passed on as "-".
            binding.mainLlBottom.mainBottomBtnCenter.isInvisible = true
            binding.mainLlCenter.isVisible = true
            val logoUrl: String = AppHelper.prefs?.getString(
                "PREF_CONFIG_FEATURE_LOGO", "-"
            ) ?: "-"
            AppHelper.loadImage(
                this,
                binding.mainBtnCenter as ImageView,
                if (logoUrl.isEmpty()) "-" else logoUrl,
                null
            )
        } else {
            binding.mainLlCenter.isGone = true
            binding.mainLlBottom.mainBottomBtnCenter.isVisible = true
        }
        // Keeps the highlight correct after pops and replacements that do not go through the
        // bottom bar.
        supportFragmentManager.addOnBackStackChangedListener(
            FragmentManager.OnBackStackChangedListener {
                selectActiveBottomButton()
            }
        )
    }

    /**
     * Does nothing when main_fm_menu holds no MenuFragment. Otherwise onBack(false) runs only when
     * the search text is empty, so a search the user has typed stays in place. binding!! throws if
     * the menu's view has not been created.
     */
    private fun collapseMenuIfSearchEmpty() {
        val menuFragment =
            supportFragmentManager.findFragmentById(R.id.main_fm_menu) as MenuFragment?
                ?: return
        val menuBinding = menuFragment.binding!!
        if ((menuBinding as FragmentMenuBinding).searchView.getSearchText().isEmpty()) {
            menuFragment.onBack(false)
        }
    }

    /**
     * An empty container leaves the highlight as it is. So does a screen not listed here, such as
     * ReportListingFragment or ChildDetailFragment.
     */
    fun selectActiveBottomButton() {
        val currentFragment = supportFragmentManager.findFragmentById(
            R.id.activity_container
        ) as BaseFragment<*>? ?: return
        when (currentFragment) {
            is SettingFragment -> highlightBottomButton(R.id.main_bottom_btn_setting)
            is NotificationsFragment, is StaffNotificationFragment -> highlightBottomButton(
                R.id.main_bottom_btn_clock
            )

            is CalendarFragment -> highlightBottomButton(R.id.main_bottom_btn_calendar)
            is HomeFragment -> highlightBottomButton(R.id.main_bottom_btn_home)
            is ShopFragment -> highlightBottomButton(R.id.main_bottom_btn_evvelin)
        }
    }

    /**
     * The old button is reset to black before the new one is tinted, so only one stays
     * highlighted; passing the same id twice ends tinted. selectedItem!! throws when this layout
     * has no view with itemId.
     */
    fun highlightBottomButton(itemId: Int) {
        val selectedItem = findViewById<ImageView>(itemId)
        selectedBottomButton?.let {
            it.setColorFilter(
                getColor(R.color.black),
                PorterDuff.Mode.SRC_IN
            )
        }
        selectedItem!!.setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        selectedBottomButton = selectedItem
    }

    override fun initObservers() {
        // asLiveData collects each flow only while this activity is at least started, and stops
        // when it is destroyed.
        mainViewModel.eventsFlow.asLiveData().observe(this) { }
        eventChannel.asLiveData().observe(this) { message ->
            showSnackBar(message)
        }
        // Each loaded page of notifications goes on to homeChannel (MainActivityObserver 1).
        notificationsViewModel.listChannel.asLiveData().observe(this, MainActivityObserver(this, 1))
        homeChannel.asLiveData().observe(this) { notifications ->
            val unreadView = binding.mainLlBottom.mainBottomTvUnreadNotification
            // Example: a list of 3 notifications shows "3". A null or empty list hides the badge.
            unreadView.text = notifications.orEmpty().size.toString()
            unreadView.isVisible = notifications.orEmpty().isNotEmpty()
        }
    }

    override fun initListeners() {
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // Parents and users with no stored type never see the children or evvelin buttons.
        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
            binding.mainLlBottom.mainBottomBtnChildren.gone()
            binding.mainLlBottom.mainBottomBtnEvvelin.gone()
        }
        // Home is highlighted first; onResume and the back stack listener then move the highlight
        // to the screen that is actually shown.
        highlightBottomButton(R.id.main_bottom_btn_home)
        binding.drawerLayout.addDrawerListener(this)
        binding.mainLlBottom.mainBottomBtnHome.setOnClickListener(bottomButtonClickListener)
        binding.mainLlBottom.mainBottomBtnCalendar.setOnClickListener(bottomButtonClickListener)
        binding.mainLlBottom.mainBottomBtnCalendar.setOnClickListener(bottomButtonClickListener)
        binding.mainLlBottom.mainBottomBtnClock.setOnClickListener(bottomButtonClickListener)
        binding.mainLlBottom.mainBottomBtnSetting.setOnClickListener(bottomButtonClickListener)
        binding.mainLlBottom.mainBottomBtnEvvelin.setOnClickListener(bottomButtonClickListener)
        // The children button opens and closes the side menu instead of switching the tab screen.
        binding.mainLlBottom.mainBottomBtnChildren.setOnClickListener { toggleMenu() }
        binding.mainLlBottom.mainBottomBtnCenter.setOnClickListener { showHomeMenu(false) }
        // The logo in the centre and the plain centre button both open the popup menu.
        binding.mainBtnCenter.setOnClickListener { showHomeMenu(false) }
    }

    /** Shows message in a short snack bar at the bottom of the screen. */
    fun showSnackBar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /** The tab screens' toolbar menu button (BaseFragment.finishActivity) opens or closes the menu. */
    override fun onPostCreateHook() = toggleMenu()

    // The side menu is a fixed panel while the tablet layout is in use, a drawer otherwise
    fun toggleMenu() {
        val inflater = LayoutInflater.from(this)
        // Inflating this binding only to check for layoutTablet shows which layout variant the
        // resources resolve to.
        val tabletBinding = LayoutTabletBinding.inflate(inflater)
        if (tabletBinding.layoutTablet != null) {
            val menu = menuView ?: return
            // On tablets a hidden panel is shown and its empty search collapsed; a visible panel
            // is hidden. With no menuView nothing happens.
            if (menu.visibility == View.GONE) {
                menuView?.visibility = View.VISIBLE
                collapseMenuIfSearchEmpty()
                return
            }
            menuView?.visibility = View.GONE
            return
        }
        // On phones the same call opens the start drawer or closes it.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            return
        }
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * true only hides the popup overlay. false builds the dialog if needed and shows it.
     */
    fun showHomeMenu(hidePopup: Boolean) {
        if (hidePopup) {
            binding.mainRlPopup.isVisible = false
            return
        }
        if (homeMenuDialog == null) {
            homeMenuDialog = HomeMenuDialog().also {
                // Each icon the dialog reports shows the overlay and starts the activity mapped to
                // that icon; an icon not listed starts nothing.
                it.factory = ViewModelFactory { icon ->
                    binding.mainRlPopup.isVisible = true
                    // The menu's entries (HomeMenuDialog) open their screens; nothing in the app
                    // says what the help desk and learning document entries open.
                    when (icon) {
                        R.drawable.ic_popup_text -> au.com.dortelio.ui.upload.UploadActivity::class.java
                        R.drawable.ic_popup_missing -> au.com.dortelio.ui.quasadex.QuasaDexActivity::class.java
                        R.drawable.ic_baseline_login -> au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity::class.java
                        R.drawable.ic_popup_booking -> au.com.dortelio.ui.norrotia.NorroTiaActivity::class.java
                        R.drawable.ic_popup_handover -> au.com.dortelio.ui.handover.HandOverActivity::class.java
                        R.drawable.ic_tab_calendar -> au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity::class.java
                        R.drawable.ic_popup_not_tag -> au.com.dortelio.ui.nottagged.NotTaggedActivity::class.java
                        else -> null
                    }?.let { startActivity(android.content.Intent(this, it)) }
                }
            }
        }
        val dialog = homeMenuDialog
        // Showing only when the dialog is not already added keeps repeated taps from showing it
        // twice.
        if (dialog == null || !dialog.isAdded) {
            homeMenuDialog?.show(supportFragmentManager, "HomeMenuDialog")
        }
    }

    companion object {
        const val ZERO = 0
    }
}
