package app.listener

import android.view.View

/**
 * Takes the taps on a row part that has no action of its own (3: the casual row's container, 4: a
 * list header's label), so that they don't reach the view beneath.
 */
class ActionClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
