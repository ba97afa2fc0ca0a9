/*
 * Tells DiffUtil how to compare list items, treating them as MessageModel when kind is 0 and as
 * PostModel for any other kind. Items count as the same entry when messageId or id match, and as
 * unchanged when their toString() texts are equal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.PostModel

class ModelDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            // Content equality rests on toString(), so a change counts only if it alters the
            // string form.
            0 -> (oldItem as MessageModel).toString() == (newItem as MessageModel).toString()
            else -> (oldItem as PostModel).toString() == (newItem as PostModel).toString()
        }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> (oldItem as MessageModel).messageId == (newItem as MessageModel).messageId
            else -> (oldItem as PostModel).id == (newItem as PostModel).id
        }
}
