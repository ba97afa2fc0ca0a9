/*
 * Shows a tab per week and opens the pager on the current week. initObservers shows the progress
 * indicator and, on the root layout's next post, runs WeekCalendarLoader with the view model
 * inside viewModelScope. The events observed in initListeners later bring a pair of the current
 * week's index and the week dates. That pair builds the pager, links the tabs, selects the current
 * week and dismisses the progress indicator. Events without that pair are skipped, so the progress
 * stays up until one arrives.
 */
package au.com.dortelio.ui.myweeklytimesheets

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.z0_2
import androidx.lifecycle.viewModelScope
import app.callback.WeekCalendarLoader
import app.model.RequestOptions
import java.util.Date
import kotlinx.coroutines.launch
import au.com.dortelio.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.TabPagerBinding

@AndroidEntryPoint
class MyWeeklyTimeSheetsActivity :
    Hilt_MyWeeklyTimeSheetsActivity<TabPagerBinding>() {

    private val viewModel by viewModels<MyWeeklyTimeSheetsViewModel>()

    override fun inflateBinding() = TabPagerBinding.inflate(layoutInflater)

    override fun initListeners() {
        z0_2.a(viewModel.events).e(this) {
            // The weeks (this week's index and every week's Monday); the loading state has none.
            val weeks = (it as RequestOptions).extra as Pair<Int, List<Date>>? ?: return@e
            // The pager setup runs 100 ms later on the root layout's queue, not inside the
            // observer call itself.
            binding.rootLayout.postDelayed({

                binding.viewPager.adapter = MyWeeklyTimeSheetsPagerAdapter(supportFragmentManager, weeks.second)
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                // Set after the adapter and tabs exist, so the index must be below the size of the
                // date list; for example, 3 opens the fourth tab.
                binding.viewPager.currentItem = weeks.first
                dismissProgress()

            }, 100)
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        toolbarBinding.tvTitle.setText(R.string.my_weekly_timesheets)
        toolbarBinding.btnInfo.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.btnSetting.visibility = View.GONE

    }

    override fun initObservers() {
        showProgress()
        binding.rootLayout.post {
            // Running in viewModelScope keeps the loader going across activity recreation, which
            // lifecycle-bound coroutines would cancel.
            viewModel.viewModelScope.launch { WeekCalendarLoader(viewModel)() }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
