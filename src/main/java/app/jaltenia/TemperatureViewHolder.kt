/*
 * Holds one report row whose text field edits a ReportModel's comments. The constructor hooks the
 * field and the dropdown icon to the shared adapter. submit writes the typed text into the model
 * at this row's position and forwards it to the adapter's listener.
 */
package app.jaltenia

import androidx.recyclerview.widget.RecyclerView
import app.lanreza.FieldTextWatcher
import app.crash.report.TemperatureItemBinding
import app.di.DrawableRes
import app.cybevik.MultiClickListener
import app.ui.profile.ReportAdapter
import au.com.dortelio.domain.model.ReportModel

internal class TemperatureViewHolder(
    val reportAdapter: ReportAdapter,
    binding: TemperatureItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val labelView = binding.labelView
    val avatarView = binding.avatarView
    val subtitleView = binding.subtitleView
    val container = binding.container
    val dropdownIcon = binding.dropdownIcon
    val valueInput = binding.valueInput

    init {
        valueInput.addTextChangedListener(FieldTextWatcher(7, this, reportAdapter))
        dropdownIcon.setOnClickListener(MultiClickListener(11, reportAdapter, this))
    }

    fun submit() {
        var value = reportAdapter.items[bindingAdapterPosition] as ReportModel
        val className = valueInput.text.toString()
        // The icon and focus are reset before the empty check, so even an empty submit returns the
        // dropdown icon to its unselected down state.
        dropdownIcon.isSelected = false
        dropdownIcon.setImageResource(DrawableRes.ic_action_down)
        valueInput.clearFocus()
        if (className.isEmpty()) {
            return
        }

        value.comments = className
        // Nothing is forwarded when listener is null.
        reportAdapter.listener?.onItemClick(value, valueInput, bindingAdapterPosition)

    }
}
