/*
 * Holds the views of one day row, each cast from a field of a uf_2 binding; any cast throws if
 * that field's view has another type.
 */
package app.norrotia.listeners

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.uf_2

class DayViewHolder(host: MultiTypeListAdapter, binding: uf_2) : RecyclerView.ViewHolder(binding.L as LinearLayout) {
    val dayLayout: LinearLayout = binding.X as LinearLayout
    val tvDayOfWeek: CustomClickTextView = binding.C0 as CustomClickTextView
    val tvDayOfMonth: CustomClickTextView = binding.Z as CustomClickTextView
    val tvStatus: CustomClickTextView = binding.F0 as CustomClickTextView
    val tvExcursion: CustomClickTextView = binding.D0 as CustomClickTextView
    val tvFee: CustomTextView = binding.E0 as CustomTextView
    val imvNotification: ImageView = binding.M as ImageView
    val tvBooked: CustomTextView = binding.Y as CustomTextView

    init {
        // Both listeners share this holder, so clicks see the holder's state when they fire.
        imvNotification.setOnClickListener(DayClickListener(host, this, 0))
        dayLayout.setOnClickListener(DayClickListener(host, this, 1))
    }
}
