/*
 * Click listener that hands every click to its holder's onClick, whatever its type code.
 */
package app.board2

import android.view.View

class ClickDelegate(val holder: BoardViewHolder, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> holder.onClick(v)
            else -> holder.onClick(v)
        }
    }
}
