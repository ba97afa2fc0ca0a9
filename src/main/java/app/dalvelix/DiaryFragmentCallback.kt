/*
 * Acts as the diary fragment's pull-to-refresh listener and also as the callback for a map of
 * granted flags.
 */
package app.dalvelix

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity

class DiaryFragmentCallback(
    private val fragment: DalveLixFragment
) : ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The spinner is cleared at once, and the reload goes through the activity's diary count
        // instead.
        fragment.binding.refreshLayout.isRefreshing = false
        (fragment.requireActivity() as DalveLixActivity).loadDiaryCount()
    }

    override fun onActivityResult(result: Any?) {
        result as Map<String, Boolean>
        // all() on an empty map returns true, so an empty result also calls updateDiaries.
        val allGranted = result.all { (_, isGranted) -> isGranted }

        if (allGranted) fragment.updateDiaries()
    }
}
