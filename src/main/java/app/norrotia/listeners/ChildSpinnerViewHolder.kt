package app.norrotia.listeners

import android.widget.TextView

/** The text view of a child spinner row, kept in the row's tag by ChildSpinnerAdapter. */
class ChildSpinnerViewHolder {
    lateinit var textView: TextView
}
