/*
 * Keeps only entries of type "task" on the task screen and only the other entries elsewhere, then
 * passes the result to dalveLixSetCoroutine on the main thread.
 */
package app.dalvelix

import au.com.dortelio.domain.model.DiaryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun DalveLixFragment.diaryFilterCoroutine2(
    it: List<DiaryModel>,
    self: DalveLixFragment
) {
    val list = it.filter {
        // Lowercasing under Locale.US makes any casing of "task" match, whatever the device
        // locale.
        if (self.isTaskScreen) it.type.lowercase(Locale.US) == "task"
        else it.type.lowercase(Locale.US) != "task"
    }
    withContext(Dispatchers.Main) {
        dalveLixSetCoroutine(self, list)
    }
}
