/*
 * Dispatches taps from HomeFragment's menus by kind. Kinds 0, 1 and 2 start the schooling-online,
 * market-listing and library activities from the fragment's base activity, then close the more
 * menu if it exists. Any other kind toggles the room popup: it closes the popup when it is showing
 * and otherwise drops it below the header layout.
 */
package app.home

import android.content.Intent
import android.view.View
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity
import app.binding2.SearchListBinding6

class HomeMenuClickListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                fragment.startActivity(
                    Intent(fragment.requireBaseActivity(), SchoolingOnlineActivity::class.java)
                )
                fragment.moreMenu?.dismiss()
            }

            1 -> {
                fragment.startActivity(
                    Intent(fragment.requireBaseActivity(), MarketListingActivity::class.java)
                )
                fragment.moreMenu?.dismiss()
            }

            2 -> {
                fragment.startActivity(
                    Intent(fragment.requireBaseActivity(), LibraryActivity::class.java)
                )
                fragment.moreMenu?.dismiss()
            }

            else -> {
                if (fragment.roomPopup?.isShowing == true) {
                    fragment.roomPopup?.dismiss()
                } else {
                    // The fragment's binding must be non-null and a SearchListBinding6 here, or
                    // this throws.
                    fragment.roomPopup?.showAsDropDown((fragment.binding!! as SearchListBinding6).headerLayout)
                }
            }
        }
    }
}
