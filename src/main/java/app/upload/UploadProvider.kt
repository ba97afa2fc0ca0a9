/*
 * Returns the activity's view-model factory (kind 0), its store (kind 1), or its default creation
 * extras (any other kind).
 */
package app.upload

import au.com.dortelio.ui.upload.UploadActivity

internal class UploadProvider(private val activity: UploadActivity, private val kind: Int) : (() -> Any) {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
