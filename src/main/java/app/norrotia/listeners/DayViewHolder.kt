package app.norrotia.listeners

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.uf_2

/**
 * Each binding field is cast to its widget type, so a layout with different views fails with
 * ClassCastException here.
 */
class DayViewHolder(host: MultiTypeListAdapter, binding: uf_2) : RecyclerView.ViewHolder(binding.L as LinearLayout) {
    val dayLayout: LinearLayout = binding.X as LinearLayout
    val labelTv: CustomClickTextView = binding.C0 as CustomClickTextView
    val dateTv: CustomClickTextView = binding.Z as CustomClickTextView
    val startTv: CustomClickTextView = binding.F0 as CustomClickTextView
    val endTv: CustomClickTextView = binding.D0 as CustomClickTextView
    val statusTv: CustomTextView = binding.E0 as CustomTextView
    val alertIv: ImageView = binding.M as ImageView
    val countTv: CustomTextView = binding.Y as CustomTextView

    /**
     * Listeners keep this holder rather than a position, so each click reads the row when it
     * happens.
     */
    init {
        alertIv.setOnClickListener(DayClickListener(host, this, 0))
        dayLayout.setOnClickListener(DayClickListener(host, this, 1))
    }
}
