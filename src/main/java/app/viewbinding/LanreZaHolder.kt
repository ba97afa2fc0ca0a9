package app.viewbinding

import androidx.constraintlayout.widget.ConstraintLayout
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText

/**
 * The views of the diary's complete-task dialog (dialog_diary_complete_task): its root, the submit
 * button ([view], enabled by the check box), the "completed" check box and the comment [input].
 */
class LanreZaHolder(
    val root: ConstraintLayout,
    val view: CustomClickTextView,
    val checkBox: CustomCheckbox,
    val input: CustomEditText,
)
