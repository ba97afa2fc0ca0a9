/*
 * Holds one private note row. It casts the generic DialogBinding's fields to the row's text views
 * and nested list, and uses the binding's owner as the item view.
 */
package app.privatenotes

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogBinding
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import roster.MultiViewAdapter

class PrivateNoteViewHolder(
    adapter: MultiViewAdapter,
    binding: DialogBinding
) : RecyclerView.ViewHolder(binding.owner as ConstraintLayout) {

    val userNameTextView = binding.extra as CustomClickTextView
    val titleTextView = binding.sink as CustomClickTextView
    val dateTextView = binding.data as CustomClickTextView
    val recyclerView = binding.host as RecyclerView

    /** The row's texts under the names the list binds: the author, the date and the note. */
    val firstTextView get() = userNameTextView
    val secondTextView get() = dateTextView
    val thirdTextView get() = titleTextView

    init {
        val wrapper = LinearLayoutManagerWrapper(0, false)

        // Fixed size tells the nested list that adapter changes do not alter its own size, so it
        // can skip relayout of itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = wrapper
    }
}
