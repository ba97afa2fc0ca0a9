/*
 * Builds one flat display list from the children named in the reports. It emits a loading state
 * first, then prefetches each child's details. Each loaded child with notes is marked highlighted
 * and followed by its sorted notes, and everything goes out in a single payload.
 */
package app.sync

import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.OrderingComparator
import app.util.DateFormatUtils
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.wrapper.DelegatingWrapper
import java.util.Date

/**
 * Loads the details of the children in [reports] and emits every child that has reports,
 * each followed by its sorted reports.
 */
internal suspend fun FlowCollector<ApiError>.childReportsLoader(
    apiInterface: DelegatingWrapper,
    today: String,
    endDate: String,
    startDate: String,
    reports: List<ReportModel>
) {
    emit(DefaultApiError())
    // There is one id per report, so a child with several reports appears several times.
    val children = reports.map { t -> t.childId }
    // The device's current date as yyyy-MM-dd is passed alongside the caller's today string.
    val date = DateFormatUtils.format(Date(System.currentTimeMillis()), "yyyy-MM-dd")
    val childDetails = coroutineScope(
        PrefetchAllCoroutine(children, apiInterface, today, endDate, startDate, date)
    )
    val result = ArrayList<Any?>()
    for (theData in childDetails) {
        // Failed loads and children with null or empty notes are skipped.
        if (theData is ApiPayloadError &&
            !(theData.payload as ChildDetailModel?)?.notes.isNullOrEmpty()
        ) {
            val child = theData.payload
            val notes = (child as ChildDetailModel?)?.notes as ArrayList<ReportModel>
            // Sorts the notes list in place, so the child object in the result holds the same
            // sorted order.
            notes.sortWith(OrderingComparator(3, PairOperator(0)))
            // The child entry comes first, followed by its reports
            (child as ChildDetailModel).highlighted = true
            result.add(child)
            result.addAll(child.notes as Collection<ReportModel>)
        }
    }
    emit(ApiPayloadError(result))
}
