/*
 * Holds a report row's layout and its title, date and status text views, taken by casting the
 * binding's fields; a field of another type throws ClassCastException.
 */
package app.melrario

import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import au.com.dortelio.ui.view.CustomTextView

import app.binding.DialogBinding

class MelraRioViewHolder(binding: DialogBinding) : RecyclerView.ViewHolder(binding.owner as RelativeLayout) {
    val layout: RelativeLayout = binding.sink as RelativeLayout
    val titleView: CustomTextView = binding.host as CustomTextView
    val dateView: CustomTextView = binding.data as CustomTextView
    val statusView: CustomTextView = binding.extra as CustomTextView
}
