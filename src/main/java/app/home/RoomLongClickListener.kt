/*
 * Handles a long press on a room entry and acts only for parent users. An entry with an empty id
 * whose name equals the localized child collage label closes the room popup and opens
 * ChildCollageActivity. Any other room shows an alert titled with the room name and the
 * make_default text, with yes and no buttons whose taps go to DialogClickListener.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.view.View
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.childrencollage.ChildCollageActivity
import app.dialog.DialogDismissListener
import app.feedback.MultiTypeAdapter
import app.dortelio.helper.AppHelper
import app.postdetail.DialogClickListener
import app.di.StringResources

class RoomLongClickListener(private val owner: MultiTypeAdapter, private val room: RoomModel) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        if (AppHelper.isParentUser()) {
            // A null listener skips all handling, and a listener that is not a HomeFragment makes
            // this cast throw.
            val fragment = owner.listener as HomeFragment?
            if (fragment != null) {
                if (AppHelper.isParentUser()) {
                    // The child collage entry has no id and opens its own screen
                    if (room.roomId.isEmpty()) {
                        val roomName: String =
                            fragment.getString(StringResources.filter_child_collage)
                        // An empty-id room with any other name falls through to the alert below.
                        if (room.roomName == roomName) {
                            fragment.roomPopup?.dismiss()
                            val context: Context = fragment.requireActivity()
                            context.startActivity(Intent(context, ChildCollageActivity::class.java))
                            return true
                        }
                    }
                    AppHelper.showAlert(
                        fragment.requireActivity() as BaseActivity<*>,
                        room.roomName,
                        fragment.getString(StringResources.make_default),
                        fragment.getString(StringResources.yes),
                        fragment.getString(StringResources.no),
                        DialogClickListener(11, room, fragment),
                        DialogDismissListener(9),
                        true,
                    )
                }
            }
        }
        // The press is reported as consumed in every case, including for non-parent users who see
        // nothing.
        return true
    }
}
