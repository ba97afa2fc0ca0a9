package privitix

import android.widget.TextView

/** The views of a room spinner row (RoomSpinnerAdapter), kept in the row's tag. */
class RoomViewHolder {
    lateinit var textView: TextView
}
