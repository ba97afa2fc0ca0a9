/*
 * Item decoration that splits a small gap between two side-by-side columns: even adapter positions
 * get the gap on their right, odd ones on their left, and no item gets vertical spacing.
 */
package app.evvelin.search

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlternatingSpacingDecoration(private val kind: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
                    else -> {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        // 2 dp turned into pixels and truncated, so a density of 2.75 gives 5.5
                        // and then 5 px.
                        val spacing = (2.0 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
                        // A position of -1 (a view not bound to an adapter item) gives -1 % 2 =
                        // -1, so it takes the odd branch.
                        if (position % 2 == 0) {
                            outRect.left = 0
                            outRect.right = spacing
                            outRect.top = 0
                            outRect.bottom = 0
                        } else {
                            outRect.left = spacing
                            outRect.right = 0
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                    }
                }
    }
}
