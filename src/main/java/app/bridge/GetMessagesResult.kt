/*
 * Holds the loaded messages plus a flag that makes the handler append them rather than replace the
 * list.
 */
package app.bridge

import au.com.dortelio.domain.model.MessageModel

data class GetMessagesResult(
    val messages: ArrayList<MessageModel>?,
    val loadMore: Boolean
)
