/*
 * Handles clicks on a report row or its title, with type choosing the action. Type 0 flips the
 * holder's checkbox and writes "yes" or an empty string into the model field named by the
 * adapter's category header, flagging the item. Any other type hands the item to adapter.listener.
 * Both actions do nothing while holder.b() is negative.
 */
package app.report.daily

import androidx.recyclerview.widget.b
import android.view.View
import app.lanreza.ReportAdapter
import app.di.StringResources
import au.com.dortelio.domain.model.ReportModel

/**
 * holder supplies the checkbox and b(); adapter supplies the items, context, header and listener.
 */
class ReportItemClickListener(
    private val holder : DailyReportViewHolder,
    private val adapter : ReportAdapter,
    private val type : Int
) : View.OnClickListener {

    override fun onClick(
        v : View
    ) {
        when (type) {

            0 -> {
                if (holder.b() >= 0) {
                    val checkBox = holder.checkBox

                    // Toggle checkbox
                    checkBox.isChecked = checkBox.isChecked.not()

                    // The checkbox flips before the value is read, so the stored text follows the
                    // new state: going from unchecked to checked stores "yes".
                    val item =
                        adapter.items[ holder.b() ] as ReportModel
                    item.isFlagged = true

                    val value = if (checkBox.isChecked) {
                        "yes"
                    } else {
                        ""
                    }

                    /**
                     * Update the model field of the selected category
                     */
                    val header = adapter.inflaterOrType as String

                    // The sunscreen and insect repellent headers are handled here but not by the
                    // holder's save methods; lunch_1 and lunch share lunch1Text, and an unmatched
                    // header still leaves the item flagged.
                    when {

                        header == adapter.context.getString( StringResources.morning_tea ) -> {
                            item.morningTeaText = value
                        }

                        header == adapter.context.getString( StringResources.lunch_1 ) || header == adapter.context.getString(
                            StringResources.lunch
                        ) -> {
                            item.lunch1Text = value
                        }

                        header == adapter.context.getString( StringResources.lunch_2 ) -> {
                            item.lunch2Text = value
                        }

                        header == adapter.context.getString( StringResources.afternoon_tea ) -> {
                            item.afternoonTeaText = value
                        }

                        header == adapter.context.getString( StringResources.dinner ) -> {
                            item.dinnerText = value
                        }

                        header == adapter.context.getString( StringResources.breakfast ) -> {
                            item.breakfastText = value
                        }

                        header == adapter.context.getString( StringResources.daily_sunscreen_am ) -> {
                            item.sunScreenAm = value
                        }

                        header == adapter.context.getString( StringResources.daily_sunscreen_pm ) -> {
                            item.sunScreenPm = value
                        }

                        header == adapter.context.getString( StringResources.report_insect_repellent ) -> {
                            item.insectRepellent = value
                        }

                        header == adapter.context.getString( StringResources.late_snack ) -> {
                            // The checkbox state goes to lateSnackText, while the holder's portion
                            // and number paths use lateSnakeText.
                            item.lateSnackText = value
                        }

                        else -> {
                        }
                    }
                }
            }

            else -> {

                if (holder.b() >= 0) {
                    val item =
                        adapter.items[ holder.b() ] as ReportModel

                    // The safe call skips the click when no listener is set; this path always
                    // passes 0 as the last argument and does not set isFlagged.
                    adapter.listener?.onItemClick(
                        item,
                        v,
                        0
                    )
                }
            }

        }
    }
}
