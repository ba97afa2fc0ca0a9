package app.lanreza

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView

/**
 * One bottle record row of a child's bottle list (OutcomeAdapter, item_nappy): who gave it, when,
 * how much, and the note. The adapter sets the views once the row is inflated.
 */
class LanreZaViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
    lateinit var staffNameView: CustomTextView
    lateinit var dateView: CustomTextView
    lateinit var amountView: CustomTextView
    lateinit var noteView: CustomTextView
}
