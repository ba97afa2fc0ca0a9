package app.ui

/**
 * What a screen (BaseActivity, BaseFragment, BaseDialogFragment) does for its view model's results:
 * messages, the progress dialog, the config-load failure and the invalid-user logout. Activities
 * implement the show/hide progress, toast, config error and session members, fragments the
 * loading, message and dialog members; the fragment-side members default to the activity-side
 * ones. onResult takes an activity result.
 */
interface CallbackListener {

    fun showProgress() {}

    fun hideProgress() {}

    fun showToast(message: String) {}

    fun showConfigError() {}

    fun onSessionExpired() {}

    fun showMessage(message: String) = showToast(message)

    fun showMessage(message: Int) {}

    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    /**
     * A msg_config_load_fails error.
     */
    fun onCancelDialog() = showConfigError()

    /**
     * An invalid_user error.
     */
    fun onDismissDialog() = onSessionExpired()

    fun onBackPressed() {}

    fun onResult(result: Any?) {}
}
