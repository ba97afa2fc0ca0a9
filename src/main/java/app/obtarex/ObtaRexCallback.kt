/*
 * Observer for the ObtaRex screen that runs the base handling first. For code 0 it then shows a
 * loaded time-sheet list; for any other code it reloads the sheets when a Boolean result is true.
 */
package app.obtarex

import au.com.dortelio.domain.model.TimeSheetModel

import android.view.View
import au.com.dortelio.ui.obtarex.ObtaRexFragment
import app.ui.BaseViewModelObserver

class ObtaRexCallback(
  private val fragment: ObtaRexFragment,
  private val type: Int
) : BaseViewModelObserver(fragment) {

  override fun onSuccess(data: Any?) {
    when (type) {
      0 -> {
        val sheets = data as List<*>?
        super.onSuccess(sheets)
        // A null list leaves the adapter, the stored sheets and the progress bar as they were.
        if (sheets != null) {
          fragment.timeSheets = sheets as List<TimeSheetModel>
          val adapter = fragment.adapter
          adapter.setItems(sheets)
          adapter.notifyDataSetChanged()
          fragment.binding!!.progressBar.visibility = View.GONE
        }
      }
      else -> {
        val result = data as Boolean?
        super.onSuccess(result)
        // False and null both stop after the base handling.
        if (result == true) {
          fragment.loadTimeSheets()
        }
      }
    }
  }
}
