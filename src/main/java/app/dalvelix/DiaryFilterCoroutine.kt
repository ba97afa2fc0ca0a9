package app.dalvelix

import au.com.dortelio.R
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import au.com.dortelio.domain.model.DiaryModel

suspend fun DalveLixFragment.diaryFilterCoroutine(filterId: Int) {
    // Types are compared lowercased, so "AL" and "al" both match leave; a null diaryList passes
    // null on.
    val newDiaries = diaryList?.filter { model ->
        val type = model.type.lowercase()
        when (filterId) {
            R.id.item_my_tasks -> {
                val ids = model.staffIds
                // Diaries with no staff ids count as everyone's, so they always appear under my
                // tasks.
                if (ids.isNullOrEmpty())
                    true
                else ids.contains(AppHelper.prefs?.getString("pref_user_id", "").orEmpty())
            }
            R.id.item_diary_leave -> type == "al"
            R.id.item_diary_birthday -> type == "birthday"
            R.id.item_diary_reminder -> type == "follow up"
            R.id.item_diary_tour -> type == "centre tour"
            R.id.item_diary_admin -> type == "admin"
            R.id.item_diary_meeting -> type == "meeting"
            R.id.item_diary_event -> type == "event"
            else -> true
        }
    }

    // Filtering runs on the caller's dispatcher; only the list update switches to Main.
    withContext(Dispatchers.Main) {
        dalveLixLoadCoroutine(newDiaries)
    }
}

/** Rebuilds the list from [diaries] without a redirect; diaryList stays as it is (DalveLixLoadCoroutine). */
internal fun DalveLixFragment.dalveLixLoadCoroutine(diaries: List<DiaryModel>?) =
    setupAdapter(diaries?.let { ArrayList(it) }, false)

/** Keeps [diaries] as the fragment's list and rebuilds the list from it (DalveLixSetCoroutine). */
internal fun DalveLixFragment.dalveLixSetCoroutine(self: DalveLixFragment, diaries: List<DiaryModel>) {
    self.diaryList = ArrayList(diaries)
    self.setupAdapter(ArrayList(diaries), true)
}

/** Shows only the diary entries of the filter menu item [filterId] (the diary's filter menu). */
suspend fun DalveLixFragment.filterDiary(filterId: Int) = diaryFilterCoroutine(filterId)
