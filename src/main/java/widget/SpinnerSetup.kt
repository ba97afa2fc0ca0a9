package widget

import android.widget.Spinner
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.base.BaseActivity

/**
 * Fills spinner with items, shown with layoutId and dropped down with dropDownLayoutId
 * (AppHelper.setupSpinnerWithList).
 */
fun setupSpinnerWithList(
    activity: BaseActivity<*>,
    spinner: Spinner,
    layoutId: Int,
    dropDownLayoutId: Int,
    items: List<String>
) = AppHelper.setupSpinnerWithList(activity, spinner, layoutId, dropDownLayoutId, items)
