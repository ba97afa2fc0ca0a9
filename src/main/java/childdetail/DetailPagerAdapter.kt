/*
 * Builds the pages of a ViewPager2 in one of three modes, chosen by the constructor used: a
 * daily-info page for each date around today, a roster page for each roster entry, or a medication
 * detail page for each medication. Each constructor fixes `type` and fills `source` and `data`.
 * `getItemCount` and `createFragment` then switch on `type` and cast `data` (and `source` in mode
 * 0) to what that constructor stored.
 */
package childdetail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.RosterModel

import app.medication.MedicationDetailFragment
import roster.RosterFragment

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DetailPagerAdapter : FragmentStateAdapter {
    /**
     * 0 means day pages, 1 means roster and 2 means medication. It is set once per constructor,
     * and both overrides rely on it matching what `data` holds.
     */
    val type: Int
    /**
     * Holds the Calendar in mode 0 and the FragmentManager in the other modes. Only mode 0 ever
     * reads it.
     */
    val source: Any?
    val data: Any?

    constructor(
        fragment: FragmentManager?,
        lifecycle: Lifecycle,
        data: ArrayList<RosterModel>?,
    ) : super(fragment!!, lifecycle) {
        type = 1
        this.source = fragment
        this.data = data
    }

    constructor(
        fragment: FragmentManager?,
        lifecycle: Lifecycle,
        medication: List<MedicationModel>,
    ) : super(fragment!!, lifecycle) {
        type = 2
        this.source = fragment
        this.data = medication
    }

    constructor(
        fragment: ChildDetailFragment,
        cal: Calendar,
        childId: String,
    ) : super(fragment.childFragmentManager, fragment.lifecycle) {
        type = 0
        this.source = cal
        this.data = childId
    }

    override fun getItemCount(): Int {
        return when (type) {
            // Mode 0 always shows a fixed 42 days, pages 0 through 41, whatever the child.
            0 -> 42

            1 -> {
                // A null or empty roster list gives zero pages, so `createFragment` is never asked
                // for a roster page.
                val data = data as ArrayList<RosterModel>?
                if (data.isNullOrEmpty()) return 0
                data.size
            }

            else -> (data as List<MedicationModel>).size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (type) {
            0 -> {
                val calendar = source as Calendar
                // The shared Calendar is reset to now on every call before the offset is added, so
                // page dates do not depend on the order in which pages are created.
                calendar.time = Date()
                // Page 20 is today. For example, position 0 gives today minus 20 days and position
                // 41 gives today plus 21.
                calendar.add(Calendar.DATE, position - 20)
                val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(calendar.time)
                ChildDailyInfoFragment().apply {
                    arguments = (Bundle().apply {
                        putString("detail_child_date", day)
                        // In mode 0, `data` is the child id string passed to the third
                        // constructor.
                        putString("detail_child_id", this@DetailPagerAdapter.data as String)
                    })
                }
            }

            1 -> {
                // The roster entry at this position is put into the bundle as is and may be null
                // if the list itself was null.
                val e = (data as ArrayList<RosterModel>?)?.get(position)
                RosterFragment().apply {
                    arguments = (Bundle().apply {
                        putParcelable("BUNDLE_ROSTER", e)
                    })
                }
            }

            else -> {
                val entityId = (data as List<MedicationModel>)[position]
                MedicationDetailFragment().apply {
                    arguments = (Bundle().apply {
                        putParcelable("BUNDLE_MEDICATION", entityId)
                    })
                }
            }
        }
    }

}
