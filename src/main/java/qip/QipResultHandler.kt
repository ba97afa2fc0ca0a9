/*
 * Handles an activity result for QIPActivity. On RESULT_OK it reads a MediaModel list from the
 * returned intent and stores it in the qaList slot named by pendingIndex. It then refreshes the
 * count badge and resets pendingIndex. It also acts as retry and dismiss listener, hiding progress
 * in both cases and showing a retry message on error.
 */
package qip

import android.app.Activity.RESULT_OK
import android.os.Build
import androidx.activity.result.ActivityResult
import app.adapter.IntentExtras
import au.com.dortelio.domain.model.MediaModel
import app.di.StringResources
import au.com.dortelio.ui.qip.QIPActivity
import app.ui.ActionListener
import app.listener.DismissListener
import app.listener.RetryListener

class QipResultHandler(
    private val activity: QIPActivity,
) : ActionListener<ActivityResult>, RetryListener, DismissListener {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onResult(data: ActivityResult) {
        data as ActivityResult
        // Any other result code returns early, leaving pendingIndex and every list unchanged.
        if (data.resultCode != RESULT_OK) return

        val list = data.data?.run {
            // API 33 and later read through IntentExtras; older versions use the deprecated keyed
            // extra, where a failed cast yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getInjuryMedia(this) as ArrayList<MediaModel>?
            } else {
                getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
            }
        }

        // Codes 111 to 117 map to slots 1 to 7, so 113 sets qaList3; any other value stores
        // nothing.
        when (activity.pendingIndex) {
            111 -> activity.qaList1 = list
            112 -> activity.qaList2 = list
            113 -> activity.qaList3 = list
            114 -> activity.qaList4 = list
            115 -> activity.qaList5 = list
            116 -> activity.qaList6 = list
            117 -> activity.qaList7 = list
        }
        // The badge is bound even when the list is null or no slot matched.
        QIPActivity.bindCountBadge(activity.tvQaMedia, activity.imvUpload, list)
        // After the reset to -1, which no branch matches, a later result stores nothing unless a
        // new index is set.
        activity.pendingIndex = -1
    }

    override fun onError() {
        activity.showMessage(StringResources.error_try_again)
        activity.dismissProgress()
    }

    override fun onFinished() {
        activity.dismissProgress()
    }
}
