/*
 * Holds the views of one diary row. They are taken from a generated binding whose fields are cast
 * to view types, and the date parts come from a nested date binding. A second set of getters
 * exposes the same views under the names the diary list binds. On creation, the holder sets up the
 * horizontal staff list, choosing tablet mode by inflating the tablet layout and checking for its
 * child. It also attaches the row and toggle click listeners in modes 0 and 1.
 */
package app.dalvelix

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.uf_2
import app.binding2.DalveLixItemBinding as DiaryDateBinding

class DiaryViewHolder(
    adapter: RecordListAdapter,
    binding: uf_2
) : RecyclerView.ViewHolder(binding.L as ConstraintLayout) {
    /**
     * The field names don't match what they hold: nameText holds the year, dateText the month and
     * timeText the day, and yearView, monthView and dayView map them back.
     */
    val nameText: CustomTextView = (binding.E0 as DiaryDateBinding).yearText
    val dateText: CustomTextView = (binding.E0 as DiaryDateBinding).monthText
    val timeText: CustomTextView = (binding.E0 as DiaryDateBinding).dateText
    val badgeText: CustomTextView = binding.C0 as CustomTextView
    val locationText: CustomTextView = binding.Z as CustomTextView
    val noteText: CustomTextView = binding.Y as CustomTextView
    val iconImage: ImageView = binding.M as ImageView
    val divider: View = binding.F0 as View
    val tasksList: RecyclerView = binding.X as RecyclerView
    val toggleText: CustomClickTextView = binding.D0 as CustomClickTextView

    /** The views under the names the diary list binds. */
    val titleView get() = badgeText
    val descriptionView get() = noteText
    val colorView get() = divider
    val dayView get() = timeText
    val monthView get() = dateText
    val yearView get() = nameText
    val timeView get() = locationText
    val staffList get() = tasksList
    val checkView get() = iconImage
    val viewPostView get() = toggleText

    init {
        // Fixed size lets the RecyclerView skip a full re-layout of itself when the staff list's
        // items change.
        tasksList.setHasFixedSize(true)
        // The tablet layout only contains this child in tablet configurations
        val tabletView = LayoutInflater.from(adapter.activity).inflate(R.layout.layout_tablet, null, false)
        // A null result means the child is absent, so the list is treated as phone-sized. The
        // tablet layout is inflated again for every holder that is created.
        val isTablet = ViewBindings.findChildViewById<View>(tabletView, R.id.layout_tablet) != null
        tasksList.layoutManager = LinearLayoutManagerWrapper(
            RecyclerView.HORIZONTAL,
            isTablet
        )

        // Mode 0 handles a tap on the whole row, and mode 1 handles the toggle text, whose tag is
        // forwarded.
        itemView.setOnClickListener(DiaryItemClickListener(adapter, this, 0))
        toggleText.setOnClickListener(DiaryItemClickListener(adapter, this, 1))
    }
}
