package app.report.daily

import au.com.dortelio.ui.view.CustomClickTextView

/** The views of a room spinner row, kept in the row's tag. */
class RoomViewHolder {
    @JvmField
    var textView: CustomClickTextView? = null
}
