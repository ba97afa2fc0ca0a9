package app.calvotor

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView

/**
 * A sleep-check record row: the child's name, the check's position (sleep, woke, rest, ...) and its
 * time. The adapter sets the views after inflating the row.
 */
class SleepRecordHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
    lateinit var txtName: CustomTextView
    lateinit var txtTime: CustomTextView
    lateinit var txtPosition: CustomTextView
}
