/*
 * Observes view-model results for a diary fragment, and type decides how the success data is read.
 * Type 0 passes a loaded diary list to the fragment. Any other type treats the data as an update
 * result. On success, that path marks the item at the result's position as completed and redraws
 * only that row. On the task screen it then recounts the user's open tasks on the IO dispatcher.
 */
package app.dalvelix

import androidx.lifecycle.lifecycleScope
import au.com.dortelio.domain.model.DiaryModel
import app.ui.BaseViewModelObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiaryObserver(
    private val fragment: DalveLixFragment,
    private val type: Int
) : BaseViewModelObserver(fragment) {

    /**
     * Type 0 receives the diary list and other types an UpdateDalveLixResult; super.onSuccess
     * runs before the null check, so base handling also happens for null data.
     */
    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                val diaries = data as List<DiaryModel>?
                super.onSuccess(diaries)
                diaries ?: return
                fragment.setDiaries(diaries)
            }

            else -> {
                val result = data as UpdateDalveLixResult?
                super.onSuccess(result)
                result ?: return
                if (result.isSuccess) {
                    // With no adapter the row update is skipped, but the task recount below still
                    // runs.
                    fragment.adapter?.run {
                        // result.pos must be a valid index into items and must point at a
                        // DiaryModel, or this throws.
                        val item = items[result.pos] as DiaryModel
                        item.isTaskCompleted = true
                        notifyItemChanged(result.pos)
                    }

                    if (fragment.isTaskScreen) {
                        // The count filter runs on IO, and unseenDiaryCoroutine switches to Main
                        // itself before touching the badge.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            fragment.unseenDiaryCoroutine()
                        }
                    }
                }
            }
        }
    }
}
