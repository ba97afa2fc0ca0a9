/*
 * Lists temperature report rows, each with an optional room heading and a nested list of that
 * entry's childrenTemperature. The constructor stores the rows, makes the activity the listener,
 * and builds items3. items3 holds the choices that MultiClickListener type 0 shows in a popup from
 * each row's check view. Each TemperatureViewHolder made here keeps this adapter, so it can read
 * items and items3 and report back through listener.
 */
package app.cybevik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutRes
import app.di.StringResources
import app.feedback.MultiTypeAdapter
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import extensions.hide as hideAwait
import extensions.show as showAwait
import app.viewbinding.TemperatureItemBinding
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity
import java.util.Locale

class CybeVikAdapter(
    val activity: CybeVikActivity,
    data: List<Any>,
    val showHeaders: Boolean
): ListAdapter<Any?>() {

    val inflater = LayoutInflater.from(activity)

    val items3 = ArrayList<Any>()

    init {
        setItems(data)
        listener = activity
        val defaultItem =
            SettingModel().copy(id = activity.getString(StringResources.item_spn_default), name = activity.getString(StringResources.item_spn_default))
        items3.add(defaultItem)
        // After the default entry, the loop adds 25 readings from 33.0 to 45.0 in 0.5 steps, 26
        // choices in all. Each uses the device locale, so 36.5 may read 36,5°C.
        var d = 33.0
        var s: String
        while (d <= 45) {
            s = String.format(Locale.getDefault(), "%.1f°C", d)
            items3.add(SettingModel().copy(id = s, name = s))
            d += 0.5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TemperatureViewHolder
        val model = items[position] as TemperatureReportModel
        viewHolder.nameText.text = model.getFullName()
        AppHelper.loadAvatar(activity, viewHolder.avatarImage, model.id, "children", false)
        val comment = model.enterTemperature
        viewHolder.commentEdit.setText(comment)
        val currentRoomText = viewHolder.roomText
        // A heading appears only where the room differs from the previous row, so rooms A, A, B
        // get headings at positions 0 and 2. Rows must be sorted by room for each room to get a
        // single heading.
        if(showHeaders && (position == 0 || (items[position - 1] as TemperatureReportModel).roomName != model.roomName)) {
            currentRoomText.showAwait()
            currentRoomText.text = model.roomName
        } else currentRoomText.hideAwait()
        val childrenTemperature = model.childrenTemperature
        val recyclerView = viewHolder.recyclerView
        if (childrenTemperature.isEmpty()) recyclerView.hideAwait()
        else {
            recyclerView.showAwait()
            // A new MultiTypeAdapter over a copy of the list is set on each bind with children, so
            // a recycled row shows this entry's children rather than an earlier one's.
            val adapter = MultiTypeAdapter(activity, childrenTemperature.toMutableList<Any>())
            recyclerView.setAdapter(adapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutRes.item_temperature_details, parent, false)
        return TemperatureViewHolder(this, TemperatureItemBinding.bind(view))
    }

}
