/*
 * One page of notifications: when loadMore is true the page is appended to the shown list, and
 * when it is false the page replaces the list.
 */
package fragment

import au.com.dortelio.domain.model.NotificationModel

data class GetNotificationsResult(
    val notifications: ArrayList<NotificationModel>?,
    val loadMore: Boolean
)
