/*
 * Dispatches checklist screen clicks by kind: 0 submits with a thank-you, 1 opens media editing
 * with the current media list, and any other kind opens the cannot-complete dialog.
 */
package app.checklist

import android.content.Intent
import android.view.View
import au.com.dortelio.ui.editmedia.EditMediaActivity
import java.io.Serializable

class ChecklistClickListener(val fragment: ChecklistFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		when (kind) {
			0 -> fragment.submitCheckList(null, true)
			1 -> {
				val intent = Intent(fragment.requireBaseActivity(), EditMediaActivity::class.java)
				intent.putExtra("intent_camera_show_video", true)
				intent.putExtra("intent_camera_media_selected", fragment.mediaList as Serializable?)
				// The edited media comes back through the fragment's mediaLauncher callback.
				fragment.mediaLauncher.launch(intent)
			}

			2 -> fragment.showCannotCompleteDialog()
			else -> fragment.showCannotCompleteDialog()
		}
	}
}
