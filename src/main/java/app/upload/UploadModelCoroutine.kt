package app.upload

import app.error.ApiError
import app.ui.handleError
import au.com.dortelio.ui.upload.UploadViewModel

/**
 * Handle upload result collection
 */
internal suspend fun UploadViewModel.modelUploadError(error: ApiError) = handleError(modelFlow, error)
