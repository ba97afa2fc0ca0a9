package cybevik

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView

/**
 * A temperature record row (app.feedback.MultiTypeAdapter kind 5, the temperature details list):
 * the staff member, the reading and its time, set by the adapter when the row is built.
 */
class TemperatureViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
    lateinit var staffName: CustomTextView
    lateinit var timeText: CustomTextView
    lateinit var temperatureText: CustomTextView
}
