package app.dalvelix

import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.domain.model.DiaryModel
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DalveLixFragment.unseenDiaryCoroutine() {
    // Unassigned diaries count for everyone, assigned ones only for the current user, and
    // completed ones never count.
    val unseenDiaries = diaryList?.filter { diary ->
        if (diary.staffIds.isNullOrEmpty()) {
            !diary.isTaskCompleted
        } else {
            val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
            val ids = diary.staffIds ?: return@filter false
            ids.contains(userId) && !diary.isTaskCompleted
        }
    }

    // A null result skips the update, so the previous count stays shown.
    if (unseenDiaries != null) {
        withContext(Dispatchers.Main) {
            dalveLixCountCoroutine(unseenDiaries)
        }
    }
}

/** Shows the number of the user's open tasks on the tasks tab (DalveLixCountCoroutine). */
internal fun DalveLixFragment.dalveLixCountCoroutine(diaries: List<DiaryModel>) =
    (requireActivity() as DalveLixActivity).updateTaskBadge(diaries.size)
