package app.listing

import android.view.View

class HolderClickListener(val holder: ReportViewHolder, val type: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        // Every type calls the same holder.onClick, so the container and both icons behave alike.
        when (type) {
            0 -> {
                holder.onClick(v)
            }
            1 -> {
                holder.onClick(v)
            }
            else -> {
                holder.onClick(v)
            }
        }
    }
}
