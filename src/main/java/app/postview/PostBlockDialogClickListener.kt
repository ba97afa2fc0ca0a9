/*
 * Handles a dialog click for a PostView and ignores the button index, so only kind decides the
 * action. Kind 0 passes the post to the listener's onPostDelete. Any other kind adds the post id
 * to the comma-separated preference list and removes the post at its position.
 */
package app.postview

import android.content.DialogInterface
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.view.postview.PostView

class PostBlockDialogClickListener(private val view: PostView, private val kind: Int): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                view.listener.onPostDelete(view.post)
            }
            else -> {
                view.run {
                    // Empty segments are filtered out, so a blank preference or missing prefs
                    // gives an empty list instead of one blank id.
                    var blockIds =
                        AppHelper.prefs?.getString("pref_timeline_block_ids", "")
                            ?.split(",")
                            ?.filter { it.isNotEmpty() }
                            ?.toMutableList() ?: mutableListOf()
                    // An id already in the list is skipped, so the preference is rewritten and the
                    // post removed only on the first block.
                    if (!blockIds.contains(post.id)) {
                        blockIds.add(post.id)
                        AppHelper.instance.putStringPref(
                            "pref_timeline_block_ids",
                            blockIds.joinToString(",")
                        )
                        listener.removePostAt(position)
                    }
                }
            }
        }
    }
}
