/*
 * Holds the views of one temperature row and wires them to CybeVikAdapter. Typing in the comment
 * field goes to a FieldTextWatcher in mode 4. Clicks on the check view go to MultiClickListener
 * type 0, which either opens the choice popup or calls commitComment.
 */
package app.cybevik

import androidx.recyclerview.widget.b
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableRes
import app.lanreza.FieldTextWatcher
import app.viewbinding.TemperatureItemBinding
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper

class TemperatureViewHolder(
    val adapter: CybeVikAdapter, binding: TemperatureItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val avatarImage = binding.avatar

    val nameText = binding.name

    val roomText = binding.room

    val check = binding.check

    val commentEdit = binding.commentEdit

    val recyclerView = binding.recycler

    init {
        recyclerView.setSwipeMode(1)
        val layoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        recyclerView.run {
            setHasFixedSize(false)
            setLayoutManager(layoutManager)
        }
        commentEdit.addTextChangedListener(
            FieldTextWatcher(
                4,
                this,
                adapter
            )
        )
        check.setOnClickListener(
            MultiClickListener(
                0,
                adapter,
                this
            )
        )
    }

    /**
     * Ends the edit state by unselecting the check view and restoring its down icon, even when
     * nothing was typed. The model is read from adapter.items at b() and must be a
     * TemperatureReportModel.
     */
    fun commitComment() {
        val model =
            adapter.items[b()] as TemperatureReportModel
        val comment = commentEdit.text.toString()
        check.run {
            isSelected = false
            setButtonDrawable(DrawableRes.ic_action_down)
        }
        commentEdit.clearFocus()
        // An empty field leaves model.comments unchanged and notifies no one. Otherwise the
        // comment is stored and the listener gets the model with commentEdit as the view.
        if(comment.isEmpty()) return
        model.comments = comment
        adapter.listener?.run {
            onItemClick(model, commentEdit, this@TemperatureViewHolder.b())
        }
    }
}
