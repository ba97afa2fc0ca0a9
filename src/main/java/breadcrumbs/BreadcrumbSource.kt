package breadcrumbs

import crashreport.BreadcrumbHandler

/** Sends analytics events to the crash reporter's breadcrumb receiver once one is set. */
interface BreadcrumbSource {
    fun setEventReceiver(breadcrumbEventReceiver: BreadcrumbHandler)
}
