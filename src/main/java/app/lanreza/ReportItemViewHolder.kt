/*
 * Holds one report row: it casts the binding's views to their concrete types and sets up a nested
 * SwipeListView as a vertical list. It also puts a click dispatcher on the value text and a mode 0
 * FieldTextWatcher on the input field. That watcher indexes the adapter's items with this holder's
 * bindingAdapterPosition, so typed text flags the matching ReportModel and becomes its note.
 */
package app.lanreza

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.board.ItemClickDispatcher
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import com.google.android.gms.internal.ads.na_2

class ReportItemViewHolder(reportAdapter: ReportAdapter, binding: na_2) :
    RecyclerView.ViewHolder(binding.L as LinearLayout) {
    val listView: SwipeListView = binding.C0 as SwipeListView
    val nameView: CustomClickTextView = binding.E0 as CustomClickTextView
    val valueText: CustomClickTextView = binding.D0 as CustomClickTextView
    val checkIcon: ImageView = binding.Z as ImageView
    val avatarView: CircularImageView = binding.X as CircularImageView
    val expandIcon: ImageView = binding.Y as ImageView
    val inputField: CustomEditText = binding.M as CustomEditText

    init {
        listView.setSwipeMode(1)
        val wrapper = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
        listView.setHasFixedSize(false)
        listView.layoutManager = wrapper
        valueText.setOnClickListener(ItemClickDispatcher(10, reportAdapter, this))
        // Passing reportAdapter and then this matches the casts mode 0 makes: target is the
        // adapter and source is this holder.
        inputField.addTextChangedListener(FieldTextWatcher(0, reportAdapter, this))
    }
}
