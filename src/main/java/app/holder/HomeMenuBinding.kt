package app.holder

import android.view.View
import android.widget.LinearLayout
import app.view.ViewProvider

/**
 * A root and ten views, told apart by [kind] (the shrinker merged several bindings into one):
 * - kind 0, the home menu dialog (dialog_home_menu): close button and the nine menu entries, read
 *   under their id names (homeMenuBtnClose ... homeMenuSignChildren);
 * - kind 4, a program row (item_program_detail_program): evaluation button (actionButton), check
 *   box, images (recyclerView), category (dateText), evaluation (detailText), experience
 *   (statusText), header (nameText), click area (clickArea), divider and front layer (rootLayout);
 * - kind 5, an incident list row (item_incident_list): edit button (actionButton), viewers block,
 *   last viewer, child, staff, status, date, viewer count, click area (itemLayout), front layer.
 * The views come in the layout's id order. A name that does not fit the stored view is null.
 */
open class HomeMenuBinding(
    @JvmField val root: Any?,
    @JvmField val s1: Any?,
    @JvmField val s2: Any?,
    @JvmField val s3: Any?,
    @JvmField val s4: Any?,
    @JvmField val s5: Any?,
    @JvmField val s6: Any?,
    @JvmField val s7: Any?,
    @JvmField val s8: Any?,
    @JvmField val s9: Any?,
    @JvmField val s10: Any?,
    @JvmField val kind: Int,
) : ViewProvider {

    /** The home menu dialog (kind 0), with each entry under its id's name. */
    constructor(
        rootView: LinearLayout,
        homeMenuBtnClose: View,
        homeMenuCasualBookings: View,
        homeMenuChildAttendances: View,
        homeMenuCreateLearningDocument: View,
        homeMenuCreatePost: View,
        homeMenuHandOverForm: View,
        homeMenuQuasaDex: View,
        homeMenuNotTagged: View,
        homeMenuParentHelpDesk: View,
        homeMenuSignChildren: View,
    ) : this(
        rootView, homeMenuBtnClose, homeMenuCasualBookings, homeMenuChildAttendances, homeMenuCreateLearningDocument,
        homeMenuCreatePost, homeMenuHandOverForm, homeMenuQuasaDex, homeMenuNotTagged, homeMenuParentHelpDesk,
        homeMenuSignChildren, 0,
    )

    // The home menu dialog's entries (kind 0).
    val homeMenuBtnClose: View get() = s1 as View
    val homeMenuCasualBookings: View get() = s2 as View
    val homeMenuChildAttendances: View get() = s3 as View
    val homeMenuCreateLearningDocument: View get() = s4 as View
    val homeMenuCreatePost: View get() = s5 as View
    val homeMenuHandOverForm: View get() = s6 as View
    val homeMenuQuasaDex: View get() = s7 as View
    val homeMenuNotTagged: View get() = s8 as View
    val homeMenuParentHelpDesk: View get() = s9 as View
    val homeMenuSignChildren: View get() = s10 as View

    // The program row's views (kind 4), as its view holder reads them.
    @JvmField val actionButton: Any? = s1
    @JvmField val checkBox: Any? = s2
    @JvmField val recyclerView: Any? = s3
    @JvmField val dateText: Any? = s4
    @JvmField val detailText: Any? = s5
    @JvmField val statusText: Any? = s6
    @JvmField val nameText: Any? = s7
    @JvmField val clickArea: Any? = s8
    @JvmField val divider: Any? = s9
    @JvmField val rootLayout: Any? = s10

    // The incident list row's views (kind 5, res.databinding.ItemIncidentListBinding); actionButton
    // (the edit button) and rootLayout (the front layer) as above.
    @JvmField val extraContainer: Any? = s2
    @JvmField val countView: Any? = s3
    @JvmField val titleView: Any? = s4
    @JvmField val detailsButton: Any? = s5
    @JvmField val dateView: Any? = s6
    @JvmField val statusButton: Any? = s7
    @JvmField val timeView: Any? = s8
    @JvmField val itemLayout: Any? = s9

    override fun getView(): View = root as View
}
