/*
 * Handles two callbacks for the diary activity. A result from a launched activity reloads the
 * diary count, but only when that result is RESULT_OK. Each pager tab gets a custom view inflated
 * from the tab layout binding, with an icon picked by position and a label taken from the activity
 * adapter's tabTitles. That list therefore needs an entry for every tab position, or the lookup
 * throws.
 */
package app.dalvelix

import android.app.Activity
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import au.com.dortelio.R
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import databinding.LayoutDiaryTabBinding

class DiaryActivityCallbacks(
    private val activity: DalveLixActivity
) : ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) activity.loadDiaryCount()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = LayoutDiaryTabBinding.inflate(LayoutInflater.from(activity))

        binding.diaryTabImv.setImageResource(
            when (position) {
                0 -> R.drawable.ic_tab_calendar
                else -> R.drawable.ic_action_note
            }
        )

        // tabTitles holds string resource ids, so the label is resolved through getString rather
        // than set directly.
        val tabName = activity.adapter.tabTitles[position]
        binding.diaryTabTvText.text = activity.getString(tabName)

        tab.customView = binding.root
    }
}
