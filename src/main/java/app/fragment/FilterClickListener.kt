/*
 * Routes filter-dialog button clicks by action code: 0 closes the dialog, 1 clears every input and
 * then reapplies the filters, and any other code applies the filters at once.
 */
package app.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterClickListener(val owner: ProductFilterDialog, val action: Int) : View.OnClickListener {
	
	override fun onClick(view: View) {
		when(action) {
			0 -> owner.dismiss()
			1 -> {
				owner.binding.radioGroup.clearCheck()
				owner.binding.inputB.setText("")
				owner.binding.inputA.setText("")
				owner.sortAdapter?.let {
					it.selectedPosition = -1
					it.notifyDataSetChanged()
				}
				// The reapply waits 500 ms and runs inside the dialog's lifecycle scope.
				owner.lifecycleScope.launch {
					delay(500)
					owner.applyFilters()
				}
			}
			else -> owner.applyFilters()
		}
	}
}
