package app.ui

import androidx.lifecycle.Observer
import app.di.StringResources
import app.model.RequestOptions

/**
 * Observes a view model's state flow. It takes values of any declared type, since the Java view
 * models declare their flows without a type argument; each value must be a RequestOptions.
 */
abstract class BaseViewModelObserver(private val view: CallbackListener) : Observer<Any?> {

    /**
     * Values with selected set are ignored. Otherwise checks run in order: enabled shows loading,
     * then a resource error, then a text error, then success with or without payload.
     */
    final override fun onChanged(state: Any?) {
        val value = state as RequestOptions
        if (!value.selected) {
            when {
                value.enabled -> onEmptyResult()
                value.count != null -> onErrorRes(value.count)
                !value.label.isNullOrEmpty() -> onErrorMessage(value.label)
                else -> {
                    val v = value.extra
                    value.payload?.let {
                        onResultWithOptions(v, it)
                    } ?: onSuccess(v)
                }
            }
        }
    }

    open fun onSuccess(extra: Any?) {
        view.hideLoading()
    }

    open fun onResultWithOptions(extra: Any?, options: Any) {
        view.hideLoading()
    }

    open fun onErrorRes(count: Int) {
        view.hideLoading()
        view.showMessage(count)
        // After the message, invalid_user leads to logout and a config-load failure leads to the
        // config error.
        when (count) {
            StringResources.invalid_user -> view.onDismissDialog()
            StringResources.msg_config_load_fails -> view.onCancelDialog()
        }
    }

    open fun onErrorMessage(message: String) {
        view.hideLoading()
        view.showMessage(message)
    }

    open fun onEmptyResult() {
        view.showLoading()
    }
}
