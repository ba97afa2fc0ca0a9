/*
 * Handles a row click, with the mode deciding what model, holder and binding are. Mode 0 treats
 * them as a centre model, its row binding and the CentreSwitchAdapter, checks the row's radio
 * button and reports the click to the adapter's listener. Any other mode treats model as an
 * UpcomingDaysAdapter and holder as a ReportModel, and reports the click with the signature row's
 * root view only when the adapter has a listener.
 */
package app.account

import android.view.View
import android.widget.RadioButton
import app.attendance.UpcomingDaysAdapter
import app.attendance.UpcomingSignatureHolder
import app.content.ContentBinding
import au.com.dortelio.domain.model.AvailableCentreModel
import au.com.dortelio.domain.model.ReportModel

class ModelClickListener(
    val position: Int,
    val mode: Int,
    val model: Any?,
    val holder: Any?,
    val binding: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val centreModel = model as AvailableCentreModel?
                if (centreModel == null || !centreModel.highlighted) {
                    val contentBinding = holder as ContentBinding
                    val mCb = contentBinding.checkButton as RadioButton
                    mCb.isChecked = true
                    val adapter = binding as CentreSwitchAdapter
                    val callback = adapter.listener
                    callback.onItemClick(centreModel, v!!, position)
                }
            }
            else -> {
                val signatureModel = model as UpcomingDaysAdapter
                val callback = signatureModel.listener
                if (callback != null) {
                    val adapter = binding as UpcomingSignatureHolder
                    callback.onItemClick(holder as ReportModel, adapter.binding.root, position)
                }
            }
        }
    }
}
