/*
 * Feeds upload progress into the activity's loading view by passing progress.percent to
 * updateProgress. Both variants make the same call, so the variant makes no difference to
 * behaviour.
 */
package lanlenix

import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import app.model.UploadProgressModel

class LoadingLambda(
    private val activity: AddSellItemActivity,
    private val variant: Int
) : Function1<UploadProgressModel, Unit> {
    override fun invoke(progress: UploadProgressModel) {
        when (variant) {
            0 -> {
                activity.loadingView
                    .updateProgress(progress.percent)
            }
            else -> {
                activity.loadingView.updateProgress(
                    progress.percent
                )
            }
        }
    }
}
