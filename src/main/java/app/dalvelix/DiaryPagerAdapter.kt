package app.dalvelix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity

class DiaryPagerAdapter(
    activity: DalveLixActivity,
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabTitles: ArrayList<Int>,
    private val dalveLixId: String?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * One page per tab title, so tabTitles also drives the tab labels.
     */
    override fun getItemCount() = tabTitles.size

    /**
     * Page 0 is the diary screen and every later page is the task screen; all pages share the same
     * dalveLixId and differ only in the task-screen flag.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            DalveLixFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("BUNDLE_IS_TASK_SCREEN", false)
                    putString("BUNDLE_STAFF_DIARY_ID", dalveLixId)
                }
            }
        } else {
            DalveLixFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("BUNDLE_IS_TASK_SCREEN", true)
                    putString("BUNDLE_STAFF_DIARY_ID", dalveLixId)
                }
            }
        }
    }
}
