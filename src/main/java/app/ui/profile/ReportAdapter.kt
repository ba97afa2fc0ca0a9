/*
 * Binds ReportModel rows for either bottle or temperature entry, chosen once by the constructor's
 * viewType rather than per row. The constructor loads the items and fills items2 with the choices
 * for the chosen type. onCreateViewHolder connects each bottle row's spinner and note field to
 * ItemSelectedHandler and FieldTextWatcher, which receive the adapter and the holder.
 * getCheckedItems collects the rows whose isFlagged is set, which the fragment then submits.
 */
package app.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.base.BaseActivity
import app.ui.ListAdapter
import databinding.ItemReportBottleBinding
import app.crash.report.TemperatureItemBinding as ItemReportTemperatureBinding
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.inject.ItemSelectedHandler
import app.jaltenia.TemperatureViewHolder
import app.lanreza.FieldTextWatcher

// viewType 0 lists bottle reports, any other value lists temperature reports
class ReportAdapter(
    val activity: BaseActivity<*>,
    itemClick: ItemClickListener,
    list: List<Any?>?,
    val viewType: Int
) : ListAdapter<Any?>() {

    /**
     * In the bottle list, index 0 is the empty choice and index i is amount 5*i, which
     * onBindViewHolder relies on when it selects amount / 5.
     */
    val items2 = ArrayList<Any>()

    init {
        updateItems(list)
        listener = itemClick
        // Only 1 builds temperatures; any other value, including 0, builds bottle amounts.
        if (viewType == 1) {
            val defaultText = activity.getString(R.string.item_spn_default)
            val defaultLabel = activity.getString(R.string.item_spn_default)
            // The first entry is a placeholder whose id and name are both the item_spn_default
            // string, so index 0 is never a temperature.
            items2.add(SettingModel().copy(id = defaultText, name = defaultLabel))
            // Temperature choices from 33.0 to 45.0 in half degrees
            var temperature = 33.0
            // The loop adds 25 temperatures, so the list has 26 entries with the placeholder; 0.5
            // is exact in binary floating point, so 45.0 is reached exactly and included.
            while (temperature <= 45.0) {
                // String.format uses the default locale, so some locales show a comma, e.g.
                // 36,5°C.
                val label = String.format("%.1f\u00b0C", temperature)
                items2.add(SettingModel().copy(id = label, name = label))
                temperature += 0.5
            }
        } else {
            // Bottle amounts: an empty choice, then 5 to 500 in steps of 5
            items2.add("")
            // The loop adds 100 amounts after the empty entry, giving 101 entries, where index 100
            // is "500".
            for (amount in 5..500 step 5) {
                items2.add(amount.toString())
            }
        }
    }

    override fun onBindViewHolder(
        item: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every row is cast to the same holder type because the branch comes from the adapter's
        // viewType, not from the row.
        when (viewType) {
            0 -> {
                item as ProfileViewHolder
                val model = items[position] as ReportModel
                AppHelper.loadAvatar(
                    activity,
                    item.avatarImage,
                    model.childId,
                    "children",
                    false
                )
                // A "*" in the name shows the red icon, a "#" the black one
                var modifiedName = model.childName
                // The two markers are checked independently, so a name holding both shows both
                // icons and is displayed with neither character.
                if (modifiedName.contains("*")) {
                    item.clearIcon.visibility = View.VISIBLE
                    modifiedName = modifiedName.replace("*", "")
                } else {
                    item.clearIcon.visibility = View.GONE
                }
                if (modifiedName.contains("#")) {
                    item.photoIcon.visibility = View.VISIBLE
                    modifiedName = modifiedName.replace("#", "")
                } else {
                    item.photoIcon.visibility = View.GONE
                }
                item.nameText.text = modifiedName
                item.detailInput.setText(model.note)
                // Integer division maps amount 25 to index 5 ("25") and 0 to the empty entry; 27
                // also gives index 5, the next lower choice.
                val bottle = model.amount / 5
                item.roleSpinner.setSelection(bottle)
            }

            else -> {
                item as TemperatureViewHolder
                val model = items[position] as ReportModel
                item.labelView.text = model.childName
                item.subtitleView.visibility = View.GONE
                item.container.visibility = View.VISIBLE
                AppHelper.loadAvatar(
                    activity,
                    item.avatarView,
                    model.childId,
                    "children",
                    false
                )
                item.valueInput.setText(model.enterTemperature)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // this.viewType is needed because the parameter of the same name, the per-position type
        // from RecyclerView, shadows it and is not used.
        return when (this.viewType) {
            0 -> {
                val binding = ItemReportBottleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val itemView = ProfileViewHolder(binding.root)

                itemView.detailInput = binding.itemReportBottleEdtNote
                itemView.roleSpinner = binding.itemReportBottleSpn
                itemView.avatarImage = binding.itemReportImvAvatar
                itemView.photoIcon = binding.itemReportImvBlack
                itemView.clearIcon = binding.itemReportImvRed
                itemView.nameText = binding.itemReportTvName

                // Every bottle row gets its own ArrayAdapter over the same items2, so a given
                // spinner index means the same amount on every row.
                itemView.roleSpinner.adapter = ArrayAdapter(
                    activity,
                    R.layout.item_spn_bottle,
                    items2
                )
                val background = itemView.roleSpinner.background
                val primaryColor = activity.getColor(R.color.colorPrimary)
                // SRC_ATOP keeps the spinner background's shape and paints it in the primary
                // colour.
                background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(primaryColor, BlendModeCompat.SRC_ATOP))

                // Holders are recycled, so these listeners stay attached across rebinds; they
                // receive the holder and the adapter rather than one fixed row.
                itemView.roleSpinner.onItemSelectedListener = ItemSelectedHandler(4, itemView, this)

                itemView.detailInput.addTextChangedListener(FieldTextWatcher(2, this, itemView))

                itemView
            }

            else -> {
                val binding = ItemReportTemperatureBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TemperatureViewHolder(this, binding)
            }
        }
    }

    /**
     * The result keeps the order of items and is empty when no row is flagged; every item must be
     * a ReportModel, or the cast fails.
     */
    fun getCheckedItems(): List<ReportModel> {
        val temp = ArrayList<ReportModel>()
        items.forEach { item ->
            val model = item as ReportModel
            if (model.isFlagged) temp.add(model)
        }
        return temp
    }
}
