/*
 * Carries an upload's success flag and an optional message, which is shown only on a failure
 * outside edit mode.
 */
package app.upload

internal data class UploadResult(val isSuccess: Boolean, val uploadMessage: String?)
