/*
 * Serves the private note list as both its swipe-refresh listener and an activity-result callback,
 * and each path reloads the notes.
 */
package app.privatenotes

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.SwipeRecyclerBinding
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity

class PrivateNoteCallbacks(val activity: PrivateNoteActivity) :
    ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (activity.binding as SwipeRecyclerBinding).swipeRefresh.isRefreshing = false
        activity.loadNotes()
    }

    override fun onActivityResult(obj: Any?) {
        val result = obj as ActivityResult
        val resultCode = result.resultCode
        if (resultCode == -1 && resultCode == -1) {
            activity.loadNotes()
        }
    }
}
