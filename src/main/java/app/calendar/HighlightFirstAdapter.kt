/*
 * Spinner adapter whose first item is a disabled hint: position 0 cannot be selected and is tinted
 * item_list_date, while every other row is tinted colorPrimary.
 */
package app.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.di.ColorRes
import java.util.ArrayList

class HighlightFirstAdapter<T>(
	resource: Int,
	private val context: Context,
	mutableList: ArrayList<T>,
) : ArrayAdapter<T>(context, resource, mutableList) {

	override fun isEnabled(position: Int): Boolean {
		return position != 0
	}

	override fun getDropDownView(
		position: Int, convertView: View?,
		parent: ViewGroup,
	): View {
		// Dropdown rows are built with super.getView, so they use the same layout resource as the
		// closed spinner, and that layout's root must be a TextView for the cast.
		val mView = super.getView(position, convertView, parent)
		// Both branches set a color because a recycled convertView may still carry the other one.
		if (position == 0) {
			(mView as TextView).setTextColor(
				context.getColor(ColorRes.item_list_date)
			)
		} else {
			(mView as TextView).setTextColor(
				context.getColor(ColorRes.colorPrimary)
			)
		}
		return mView
	}

	override fun getView(
		position: Int, convertView: View?,
		parent: ViewGroup,
	): View {
		val mView = super.getView(position, convertView, parent)
		if (position == 0) {
			(mView as TextView).setTextColor(
				context.getColor(ColorRes.item_list_date)
			)
		} else {
			(mView as TextView).setTextColor(
				context.getColor(ColorRes.colorPrimary)
			)
		}
		return mView
	}
}
