/*
 * Immutable value holding a success flag and a message, plus a comment, an isComment flag and a
 * like count that default to CommentModel(), false and 0.
 */
package app.messageview

import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel

data class MessageViewResult(
    val success: Boolean,
    val message: MessageModel,
    val comment: CommentModel = CommentModel(),
    val isComment: Boolean = false,
    val likeCount: Int = 0
)
