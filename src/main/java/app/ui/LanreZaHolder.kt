package app.ui

import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The views of the staff profile window (fragment_staff_window): its root, back button and pager.
 * kind names the layout they come from.
 */
class LanreZaHolder(
    val root: RelativeLayout,
    val btnBack: ImageButton,
    val viewPager: ViewPager2,
    val kind: Int
)
