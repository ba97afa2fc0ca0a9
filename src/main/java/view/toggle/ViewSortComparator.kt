/*
 * A comparator whose type picks both the ordering rule and what source must hold. Type 0 orders
 * toggle-group buttons, types 1 and 2 order SortItem values, and any other type orders aspect
 * ratios by how close they are to a target ratio. Type 2 wraps another ViewSortComparator and only
 * breaks its ties by item id, so comparators can be stacked.
 */
package view.toggle

import android.util.Rational
import app.sort.SortItem
import au.com.dortelio.entity.OrderingComparator
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Comparator

class ViewSortComparator(
    val type: Int,
    val source: Any
) : Comparator<Any?> {

    override fun compare(r: Any?, l: Any?): Int = when (type) {
        0 -> {
            val button = r as MaterialButton
            val button1 = l as MaterialButton
            // Checked state first, then pressed state, then position in the group
            var compareTo = button.isChecked.compareTo(button1.isChecked)
            if (compareTo == 0) {
                compareTo = button.isPressed.compareTo(button1.isPressed)
                if (compareTo == 0) {
                    val group = source as MaterialButtonToggleGroup
                    compareTo = group.indexOfChild(button).compareTo(group.indexOfChild(button1))
                }
            }
            compareTo
        }
        1 -> {
            // Null arguments throw here; ties fall back to zIndex, then placeOrder, both
            // ascending.
            var compare = (source as OrderingComparator).compare(r!!, l!!)
            if (compare == 0) {
                val layoutState = (r as SortItem).layoutState
                val layoutState1 = (l as SortItem).layoutState
                val zIndex = layoutState.zIndex
                val zIndex1 = layoutState1.zIndex
                compare = if (zIndex == zIndex1) {
                    layoutState.placeOrder.compareTo(layoutState1.placeOrder)
                } else {
                    zIndex.compareTo(zIndex1)
                }
            }
            compare
        }
        2 -> {
            val compare = (source as ViewSortComparator).compare(r, l)
            // Only ties from the wrapped comparator reach the id check; compareValues puts a null
            // id first.
            if (compare == 0) compareValues((r as SortItem).id, (l as SortItem).id) else compare
        }
        else -> {
            // Each ratio scores min(x, target) / max(x, target), in (0, 1]. With target 16:9
            // (1.778), 4:3 scores 0.75 and 2:1 scores 0.889. The argument roles are swapped in the
            // comparison, so closer ratios sort first: 2:1 before 4:3.
            val right = r as Rational
            val left = l as Rational
            val source = source as Rational

            (if (left.toFloat() > source.toFloat()) source.toFloat() / left.toFloat() else left.toFloat() / source.toFloat()).compareTo(
                if (right.toFloat() > source.toFloat()) source.toFloat() / right.toFloat() else right.toFloat() / source.toFloat()
            )
        }
    }
}
