/*
 * Backs a ViewPager2 with one fragment per list item, and adapterI sets the kind of fragment. Each
 * page gets its item through a Bundle under a fixed key, except media pages, which get the whole
 * list. The secondary constructors fix adapterI to 0, 1 or 3 and take the fragment manager and
 * lifecycle from the given activity or fragment. Only the primary constructor reaches type 2 and
 * the casual-week default. Both getItemCount and createFragment switch on adapterI, so the list
 * contents must match the type.
 */
package app.shop

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callback.MyWeeklyTimeSheetsFragment
import app.norrotia.listeners.CasualWeekFragment
import app.preview.PreviewFragment
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.evvelin.preview.PreviewActivity
import staffprofile.StaffProfileDetailFragment
import staffprofile.StaffProfileWindowFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * MultiTypePagerAdapter — Pager adapter that handles several content types.
 *
 * @param itemDataList List of data items to display in pager
 * @param adapterI Determines which type of fragment to create:
 *   0 = Media pages (URLs)
 *   1 = Preview image pages
 *   2 = Weekly timesheet pages (Date-based timesheets)
 *   3 = Staff profile pages
 *   other = Casual week pages
 */
class MultiTypePagerAdapter : FragmentStateAdapter {

    /**
     * Elements are cast per type in createFragment, so they must be String, String, Date,
     * UserModel or GarnoToModel for types 0 to 3 and the default.
     */
    private var itemDataList: ArrayList<*>? = null
    /**
     * It is read on every getItemCount and createFragment call, so a change affects the next pages
     * that are built.
     */
    var adapterI = 0

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        itemDataList: ArrayList<*>?,
        adapterI: Int
    ) : super(fragmentManager, lifecycle) {
        this.adapterI = adapterI
        this.itemDataList = itemDataList
    }

    constructor(baseActivity: BaseActivity<*>, itemDataList: ArrayList<*>) : super(
        baseActivity.supportFragmentManager,
        baseActivity.lifecycle
    ) {
        this.adapterI = 0
        this.itemDataList = itemDataList
    }

    constructor(baseActivity: PreviewActivity, itemDataList: ArrayList<*>) : super(
        baseActivity.supportFragmentManager,
        baseActivity.lifecycle
    ) {
        this.adapterI = 1
        this.itemDataList = itemDataList
    }

    constructor(fragment: StaffProfileWindowFragment, itemDataList: ArrayList<*>) : super(
        fragment.childFragmentManager,
        fragment.lifecycle
    ) {
        this.adapterI = 3
        this.itemDataList = itemDataList
    }

    override fun getItemCount(): Int {
        return when (adapterI) {
            // Types 0 to 2 need a non-null list, because a null one throws here.
            0 -> itemDataList!!.size
            1 -> itemDataList!!.size
            2 -> itemDataList!!.size
            3 -> {
                // Type 3 accepts a null list and reports zero pages, as does the default branch.
                if (itemDataList.isNullOrEmpty()) {
                    0
                } else {
                    itemDataList?.size ?: 0
                }
            }
            else -> itemDataList?.size ?: 0
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (adapterI) {
            0 -> {
                // Media page with all media URLs and the current position
                val bundle = Bundle().apply {
                    // For a null or empty list, medias is left out, so MediaPageFragment gets a
                    // null list and shows an empty source.
                    if (!itemDataList.isNullOrEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        putStringArrayList("medias", itemDataList as ArrayList<String>)
                    }
                    // Every media page gets the full list plus its own index; with three URLs, the
                    // third page gets the list and position 2.
                    putInt("position", position)
                }
                MediaPageFragment().apply {
                    arguments = bundle
                }
            }

            1 -> {
                // Preview image page
                val imageUrl = itemDataList!![position] as String
                val bundle = Bundle().apply {
                    putString("image", imageUrl)
                }
                PreviewFragment().apply {
                    arguments = bundle
                }
            }

            2 -> {
                // Timesheet page for the formatted date
                val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(itemDataList!![position] as Date)

                MyWeeklyTimeSheetsFragment().apply {
                    arguments = Bundle().apply {
                        putString("BUNDLE_TIME_SHEET_DATE", dateString)
                    }
                }
            }

            3 -> {
                // Staff profile page
                val user = itemDataList?.get(position) as UserModel?

                StaffProfileDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_STAFF", user)
                    }
                }
            }

            else -> {
                // Casual week page
                val week = itemDataList!![position] as GarnoToModel
                CasualWeekFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("BUNDLE_CASUAL_WEEK", week)
                    }
                }
            }
        }
    }
}
