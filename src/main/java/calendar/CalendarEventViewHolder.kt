package calendar

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.board.ItemClickDispatcher
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.ui.view.CustomClickTextView
import com.google.android.gms.internal.ads.na_2
import com.nex3z.flowlayout.FlowLayout

/**
 * One event row of the calendar list (MultiTypeListAdapter type 5, item_calendar_event): time,
 * date, title and the room tags. A tap on the event view goes to the adapter's listener.
 */
class CalendarEventViewHolder(adapter: MultiTypeListAdapter, binding: na_2) :
    RecyclerView.ViewHolder(binding.L as ConstraintLayout) {
    val tvTime: CustomClickTextView = binding.X as CustomClickTextView
    val tvDate: CustomClickTextView = binding.Y as CustomClickTextView
    val tvTitle: CustomClickTextView = binding.Z as CustomClickTextView
    val roomsLayout: FlowLayout = binding.D0 as FlowLayout
    val eventView: View = binding.E0 as View

    init {
        eventView.setOnClickListener(ItemClickDispatcher(26, adapter, this))
    }
}
