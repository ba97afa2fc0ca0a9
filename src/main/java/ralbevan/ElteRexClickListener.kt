/*
 * Single click handler for three ElteRexAddActivity controls, chosen by kind: 0 opens a date
 * picker on the clicked field, 1 launches EditMediaActivity through pickMediaLauncher, and any
 * other value launches TorriNiaActivity through pickStaffLauncher, each launch carrying the
 * activity's current selection.
 */
package ralbevan

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity
import au.com.dortelio.ui.torrinia.TorriNiaActivity
import java.io.Serializable
import java.util.Date

class ElteRexClickListener(
    private val activity: ElteRexAddActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.let {
            when (kind) {
                0 -> {
                    // The clicked view must be an EditText or the cast throws; the picker starts
                    // from the current date.
                    AppHelper.showDatePicker(
                         it,
                         view as EditText,
                         Date(),
                         null,
                         true,
                         false,
                         false,
                         null
                     )
                }

                1 -> {
                    it.pickMediaLauncher.launch(
                        Intent(activity, EditMediaActivity::class.java).apply {
                            putExtra("intent_camera_show_video", true)
                            putExtra("intent_camera_media_selected", it.mediaList)
                        }
                    )
                }
                else -> {
                    it.pickStaffLauncher.launch(
                        Intent(activity, TorriNiaActivity::class.java).apply {
                            // The cast to Serializable? lets a null staffList pass as a null
                            // extra, but a list type that is not Serializable would throw here.
                            putExtra("intent_tag_people", it.staffList as Serializable?)
                        }
                    )
                }
            }

        }
    }
}
