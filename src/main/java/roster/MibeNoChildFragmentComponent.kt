package roster

import android.view.View

/** A click on a list row. Kind 3: a parent incident report row of MultiViewAdapter, handed to the adapter's listener. */
class MibeNoChildFragmentComponent(
    private val adapter: MultiViewAdapter,
    private val item: Any?,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> adapter.listener?.onItemClick(item, view, position)
        }
    }
}
