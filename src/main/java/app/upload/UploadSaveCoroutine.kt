/*
 * Passes an upload save error to handleError on saveFlow, together with the update flag.
 */
package app.upload

import app.error.ApiError
import app.ui.handleError
import au.com.dortelio.ui.upload.UploadViewModel

/**
 * Handle upload result collection
 */
internal suspend fun UploadViewModel.saveUploadResult(error: ApiError, update: Boolean){
    handleError(saveFlow, error, update)
}
