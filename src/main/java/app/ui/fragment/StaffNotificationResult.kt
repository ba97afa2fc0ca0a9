package app.ui.fragment

/**
 * The same as GetStaffNotificationResult: a page of staff notifications and whether it adds to
 * the list.
 */
typealias StaffNotificationResult = GetStaffNotificationResult
