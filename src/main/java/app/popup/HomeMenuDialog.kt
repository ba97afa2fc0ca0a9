/*
 * Shows a full-screen translucent home menu whose entries are shown or hidden according to the
 * stored user type and configuration flags. onCreateView inflates the layout and gathers its
 * required children into a HomeMenuBinding, which is held only from view creation until view
 * destruction. onViewCreated then reads AppHelper.prefs and sets each entry's visibility for
 * either the parent path or the other path. It also gives each entry a PopupClickListener bound to
 * this dialog with its own number. show is guarded so the dialog is never added twice or after the
 * manager has saved its state.
 */
package app.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.di.AnimationRes
import app.di.LayoutRes
import app.di.ViewIds
import app.holder.HomeMenuBinding
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import viewmodel.ViewModelFactory

class HomeMenuDialog : DialogFragment() {

    @JvmField
    var factory: ViewModelFactory? = null

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not keep the destroyed view hierarchy.
     */
    private var binding: HomeMenuBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sets the window's enter and exit animation style; a null window or null attributes skips
        // this silently.
        dialog.window?.attributes?.windowAnimations = AnimationRes.DialogHomeMenuAnimation
        // Stretches the dialog window to fill the screen in both directions instead of wrapping
        // its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing a fragment that is already added, or committing after the manager saved its
        // state, throws IllegalStateException, so both cases are skipped silently.
        if (!isAdded && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog, so the no-title translucent theme applies
        // to the dialog it builds.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.dialog_home_menu, container, false)

        // Looks up a required child view and reports its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Fails fast with the NullPointerException above if any of the ten child views is missing;
        // the cast also requires the layout's root view to be a LinearLayout.
        val v = HomeMenuBinding(
            rootView = view as LinearLayout,
            homeMenuBtnClose = requireChild<CustomImageButton>(ViewIds.home_menu_btn_close),
            homeMenuCasualBookings = requireChild<CustomClickTextView>(ViewIds.home_menu_casual_bookings),
            homeMenuChildAttendances = requireChild<CustomClickTextView>(ViewIds.home_menu_child_attendances),
            homeMenuCreateLearningDocument = requireChild<CustomClickTextView>(ViewIds.home_menu_create_learning_document),
            homeMenuCreatePost = requireChild<CustomClickTextView>(ViewIds.home_menu_create_post),
            homeMenuHandOverForm = requireChild<CustomClickTextView>(ViewIds.home_menu_hand_over_form),
            homeMenuQuasaDex = requireChild<CustomClickTextView>(ViewIds.home_menu_not_attending),
            homeMenuNotTagged = requireChild<CustomClickTextView>(ViewIds.home_menu_not_tagged),
            homeMenuParentHelpDesk = requireChild<CustomClickTextView>(ViewIds.home_menu_parent_helpdesk),
            homeMenuSignChildren = requireChild<CustomClickTextView>(ViewIds.home_menu_sign_children)
        )

        binding = v

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = AppHelper.prefs
        // A null prefs or a missing key yields an empty string, which the when below treats the
        // same as a parent.
        val userType = prefs?.getString("pref_user_type", "").orEmpty()

        // Safe to dereference only because onViewCreated runs after onCreateView set binding; the
        // !! throws if that order is broken.
        binding!!.run {

            // The comparison ignores case, so "Parent" and "PARENT" also take this branch; any
            // other non-empty type falls to else.
            when {
                // parent or no user type
                (userType.isEmpty() || userType.equals(
                    "parent",
                    ignoreCase = true
                )) -> {
                    // Each flag defaults to false when prefs is null or the key is absent, and a
                    // false flag leaves its entry at the visibility the layout gave it.
                    val isXConfig =
                        prefs?.getBoolean("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", false)
                            ?: false
                    if (isXConfig) {
                        // Show sign children option for parent only
                        homeMenuSignChildren.visibility = View.VISIBLE
                    }

                    val hasMissAttendance = prefs?.getBoolean("PREF_CONFIG_MISS_ATTENDANCE", false) ?: false
                    if (hasMissAttendance) {
                        homeMenuQuasaDex.visibility = View.VISIBLE
                    }

                    val hasNorroTiaDays = prefs?.getBoolean("PREF_CONFIG_CASUAL_BOOKING_DAYS", false) ?: false
                    if (hasNorroTiaDays) {
                        homeMenuCasualBookings.visibility = View.VISIBLE
                    }

                    // hand over module check for parent
                    val packages = prefs?.getString("PREF_CONFIG_APP_PACKAGE", "").orEmpty()
                    val isHandoverEnabled = prefs?.getBoolean("PREF_CONFIG_OWNA_MAIN_HANDOVER", false) ?: false
                    // An exact, case-sensitive match: "Premium" or "Premium Plus" shows the entry
                    // even with the handover flag off, but "premium" would not.
                    if (packages == "Premium" || packages == "Premium Plus" || isHandoverEnabled) {
                        homeMenuHandOverForm.visibility = View.VISIBLE
                    }

                    // parent helpdesk check
                    val isHelpDeskConfig = prefs?.getBoolean("PREF_CONFIG_PARENT_HELP_DESK", false) ?: false
                    if (isHelpDeskConfig) {
                        // The help desk entry needs both the flag and a non-empty stored account
                        // name; an empty name leaves its visibility unchanged.
                        prefs?.getString("PREF_PARENT_ACCOUNT_NAME", "").orEmpty()
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                homeMenuParentHelpDesk.visibility = View.VISIBLE
                            }
                    }

                    // Set unconditionally on this path, unlike the flag-driven entries above.
                    homeMenuChildAttendances.visibility = View.VISIBLE
                    homeMenuCreateLearningDocument.visibility = View.GONE
                    homeMenuNotTagged.visibility = View.GONE
                }

                else -> {
                    // This path hides every parent entry explicitly rather than relying on layout
                    // defaults, then shows the two entries left hidden for parents.
                    homeMenuSignChildren.visibility = View.GONE
                    homeMenuQuasaDex.visibility = View.GONE
                    homeMenuCasualBookings.visibility = View.GONE
                    homeMenuHandOverForm.visibility = View.GONE
                    homeMenuChildAttendances.visibility = View.GONE
                    homeMenuParentHelpDesk.visibility = View.GONE

                    homeMenuCreateLearningDocument.visibility = View.VISIBLE
                    homeMenuNotTagged.visibility = View.VISIBLE
                }
            }

            // Set onClickListener's; the number selects the action the listener performs
            homeMenuBtnClose.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    0
                )
            )

            // Listeners are attached whatever the visibility; an entry set to GONE simply cannot
            // be tapped.
            homeMenuSignChildren.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    2
                )
            )

            homeMenuQuasaDex.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    3
                )
            )

            homeMenuCasualBookings.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    4
                )
            )

            homeMenuHandOverForm.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    5
                )
            )

            homeMenuParentHelpDesk.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    7
                )
            )

            // The create-post entry's visibility is never changed here, so on both paths it stays
            // as the layout defines it.
            homeMenuCreatePost.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    1
                )
            )

            homeMenuCreateLearningDocument.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    8
                )
            )

            homeMenuChildAttendances.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    6
                )
            )

            // The numbers 0 through 9 are each used exactly once across the ten entries.
            homeMenuNotTagged.setOnClickListener(
                PopupClickListener(
                    this@HomeMenuDialog,
                    9
                )
            )
        }
    }
}
