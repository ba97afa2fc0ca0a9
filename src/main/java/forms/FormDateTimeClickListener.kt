package forms

import android.view.View
import android.widget.EditText
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.forms.details.FormDetailsActivity

/**
 * A date ([kind] 1) or time ([kind] 0) field of a form: a tap opens the picker that fills
 * [field].
 */
class FormDateTimeClickListener(
    private val activity: FormDetailsActivity,
    private val field: EditText,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            AppHelper.showDatePicker(activity, field, null, null, false, false, false, null)
        } else {
            AppHelper.showTimePicker(activity, field, false)
        }
    }
}
