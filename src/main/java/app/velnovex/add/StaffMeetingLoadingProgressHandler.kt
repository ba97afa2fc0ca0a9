/*
 * Receives upload progress updates and passes each model's percent to the activity's loadingView.
 * Every kind value takes the same path, so the handler's output depends only on the incoming
 * model.
 */
package app.velnovex.add

import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import app.model.UploadProgressModel

class StaffMeetingLoadingProgressHandler(
    val activity: AddStaffMeetingActivity, val kind: Int
) : Function1<UploadProgressModel, Unit> {
    override fun invoke(uploadProgressModel: UploadProgressModel): Unit {
        when (kind) {
            0 -> {
                val model = uploadProgressModel
                activity.loadingView.setProgress(model.percent)
            }
            else -> {
                val model = uploadProgressModel
                activity.loadingView.setProgress(model.percent)
            }
        }
    }
}
