/*
 * Handles successful view-model results for the visitor sign-in screen, passing each one to the
 * base observer before acting on it. With id 0 it receives the visitor list and fills a tinted
 * spinner with a "--" entry followed by the visitor names. That list and the fragment go to
 * ItemSelectedHandler; a null or empty list hides the spinner and its label. Any other id receives
 * a BaseEntity and shows the signed-in message and closes the screen only when the result is
 * "visitor_successfully_logged".
 */
package app.publicmode

import android.view.View
import android.widget.ArrayAdapter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import au.com.dortelio.R
import app.inject.ItemSelectedHandler
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.publicmode.VisitorSignInFragment

internal class VisitorObserver(
    val fragment: VisitorSignInFragment,
    val id: Int
) : BaseViewModelObserver(fragment) {
    override fun onSuccess(result: Any?) {
        when (id) {
            0 -> {
                val list = result as List<UserModel>?
                super.onSuccess(list)
                if (list != null && !list.isEmpty()) {
                    val options = ArrayList<String?>()
                    // The placeholder takes index 0, so each name sits one position after its
                    // index in list: list[0] appears at spinner position 1.
                    options.add("--")
                    val visitorIterator = list.iterator()
                    while (visitorIterator.hasNext()) {
                        options.add(visitorIterator.next().name)
                    }
                    val context = fragment.requireBaseActivity()
                    // binding must still exist when the result arrives, or the !! throws.
                    val spinner = fragment.binding!!.spinner
                    spinner.setAdapter(
                        ArrayAdapter(
                            context,
                            R.layout.item_spn_belvelix,
                            options
                        )
                    )
                    val background = spinner.getBackground()
                    val color = context.getColor(R.color.colorPrimary)
                    // SRC_ATOP tints the spinner's background drawable with colorPrimary.
                    background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
                    fragment.binding!!.spinner.setOnItemSelectedListener(
                        ItemSelectedHandler(1, list, fragment)
                    )
                } else {
                    // With no visitors the selector and its label are removed from layout
                    // entirely.
                    fragment.binding!!.labelText.setVisibility(View.GONE)
                    fragment.binding!!.spinner.setVisibility(View.GONE)
                }
            }

            else -> {
                val entity = result as BaseEntity?
                super.onSuccess(entity)
                if (entity != null) {
                    // Any other result string leaves the screen open with no message.
                    val resId =
                        if (entity.result == "visitor_successfully_logged") R.string.attendance_visitor_signed_in else 0
                    if (resId != 0) {
                        fragment.showMessage(resId)
                        fragment.requireBaseActivity().hideKeyboardAndFinish()
                    }
                }
            }
        }
    }
}
