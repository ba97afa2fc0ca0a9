/*
 * Forwards stepper clicks to the holder's onStepperClick; the type value changes nothing, since
 * the clicked view's id picks the direction.
 */
package app.report.daily

import android.view.View

class StepperClickListener(
    private val holder : DailyReportViewHolder,
    private val type : Int
) : View.OnClickListener {

    override fun onClick(
        v : View
    ) {
        when (type) {

            0 -> {
                holder.onStepperClick(v)
            }

            else -> {
                holder.onStepperClick(v)
            }

        }
    }
}
