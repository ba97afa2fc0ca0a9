/*
 * Keeps the activity's selected child ids in step with the ticks in the multi-choice child dialog,
 * then rewrites the child field with the chosen names.
 */
package app.excursion

import android.content.DialogInterface
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.view.CustomEditText

class ChildChoiceListener(private val activity: ExcursionActivity) :
    DialogInterface.OnMultiChoiceClickListener {

    override fun onClick(dialogInterface: DialogInterface, buttonNumber: Int, isClicked: Boolean) {
        val selectedId = activity.childIds!![buttonNumber]
        if (isClicked) {
            // A null list counts as not holding the id, so the list is created on the first tick,
            // and ids already present are not added twice.
            if (activity.selectedChildIds?.contains(selectedId) != true) {
                if (activity.selectedChildIds == null) activity.selectedChildIds = ArrayList()
                activity.selectedChildIds!!.add(selectedId)
            }
        } else {
            activity.selectedChildIds!!.remove(selectedId)
        }
        // Names follow childIds order, not tick order: ids [a,b,c], names [Ann,Ben,Cal] and
        // selected {c,a} give "Ann,Cal".
        var selectedName = ""
        activity.childIds?.forEachIndexed { index, id ->
            if (activity.selectedChildIds?.contains(id) == true) {
                selectedName += "${if (selectedName.isEmpty()) "" else ","}${activity.childNames!![index]}"
            }
        }
        (activity.getBinding().contentBinding.childField as CustomEditText).setText(selectedName)
    }
}
