/*
 * Pairs a nullable notification list with a load-more flag.
 */
package app.ui.fragment

import au.com.dortelio.domain.model.NotificationModel

data class GetStaffNotificationResult(
    val notifications: ArrayList<NotificationModel>?, val loadMore: Boolean
)
