/*
 * Holds the views of one staff meeting row, each cast from a field of the given binding. A field
 * of the wrong view type throws ClassCastException while the holder is built. Properties and init
 * blocks run in declaration order, so all text and date views exist before the second init block
 * shows the year and sets up the media strip. Clicks on the whole row are routed through the
 * adapter.
 */
package velnovex.list

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DalveLixItemBinding
import app.board.ItemClickDispatcher
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.na_2

class StaffMeetingViewHolder(
    adapter: MultiTypeListAdapter, binding: na_2
) : RecyclerView.ViewHolder(binding.L as ConstraintLayout) {

    val tvTitle: CustomTextView = binding.Z as CustomTextView
    val tvStaff: CustomTextView = binding.Y as CustomTextView
    val tvNotes: CustomTextView = binding.X as CustomTextView
    val tvNoDate: CustomTextView
    val tvMonthDay: CustomTextView
    val tvTime: CustomTextView
    val tvYear: CustomTextView

    /**
     * These four views come from the nested binding.E0, which must be a DalveLixItemBinding or
     * construction throws ClassCastException.
     */
    init {
        val dalveLixBinding = binding.E0 as DalveLixItemBinding
        tvNoDate = dalveLixBinding.firstTextView
        tvMonthDay = dalveLixBinding.secondTextView
        tvTime = dalveLixBinding.thirdTextView
        tvYear = dalveLixBinding.fourthTextView
    }

    /**
     * Declared after the first init block, so these are assigned after the date views and before
     * the second block uses rvMedia.
     */
    val rvMedia: RecyclerView = binding.M as RecyclerView
    val imvCheck: ImageView = binding.D0 as ImageView

    init {
        // The year view is always shown on meeting rows.
        tvYear.visibility = View.VISIBLE

        // The media strip scrolls horizontally, not reversed, and has a fixed size, so changes to
        // its items do not re-measure it.
        rvMedia.apply {
            val manager = LinearLayoutManagerWrapper(
                RecyclerView.HORIZONTAL, false
            )
            setHasFixedSize(true)
            layoutManager = manager
        }

        // Row clicks go to ItemClickDispatcher with 4, the adapter and this holder, so the adapter
        // must be set when the holder is built.
        itemView.setOnClickListener(ItemClickDispatcher(4, adapter, this))
    }
}
