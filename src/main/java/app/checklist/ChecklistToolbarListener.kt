/*
 * Handles toolbar clicks on the checklist-type screen by kind: 0 asks the user to confirm logging
 * out, 1 and 2 step the fragment's shared calendar one day back or forward and reload, and any
 * other kind opens the type filter menu under the subtitle.
 */
package app.checklist

import android.view.View
import android.widget.PopupMenu
import au.com.dortelio.R
import app.dortelio.helper.AppHelper
import app.messageview.PopupMenuClickListener
import app.ui.BaseBindingFragment as DialogClickListener
import java.util.Calendar

class ChecklistToolbarListener(val fragment: CheckListTypeFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		when (kind) {
			0 -> {
				val activity = fragment.requireBaseActivity()
				val title = activity.getString(R.string.log_out)
				val message = activity.getString(R.string.are_you_sure_log_out)
				val positiveButtonTitle = activity.getString(R.string.ok)
				val negativeButtonTitle = activity.getString(R.string.cancel)

				AppHelper.showAlert(
					activity,
					title,
					message,
					positiveButtonTitle,
					negativeButtonTitle,
					DialogClickListener(activity, 2),
					null,
					true
				)
			}

			1 -> {
				// Calendar.add carries over into the month and year, so stepping back from a
				// month's first day gives the previous month's last day.
				fragment.cal.add(Calendar.DAY_OF_MONTH, -1)
				fragment.loadChecklists()
			}

			2 -> {
				fragment.cal.add(Calendar.DAY_OF_MONTH, 1)
				fragment.loadChecklists()
			}

			else -> PopupMenu(
				fragment.requireContext(),
				fragment.binding.subtitleTextView,
				0,
				0,
				R.style.Custom_Popup_Background
			).apply {
				setOnMenuItemClickListener(PopupMenuClickListener(9, fragment))
				inflate(R.menu.checklist_type_filter)
				show()
			}
		}
	}
}
