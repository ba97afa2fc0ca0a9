/*
 * Loads a room's roster for a date and emits an AttendancesResult. Rows are mapped to ReportModel
 * and tallied, then folded so each childId has one model that holds one AttendanceModel per row.
 * Each model gets a flagCount and a status from its sessions' sign-in and sign-out IDs, and the
 * list is sorted before the totals are built.
 */
package app.sync

import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.attendances.AttendancesResult
import comparators.ComparatorFactory
import app.remote.sixStringCall
import app.ui.click.EntityMapper
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.ReportModel
import kotlinx.coroutines.flow.flow

fun RosterRepository.reportLoad(
    centreID: String,
    userID: String,
    token: String,
    userName: String,
    roomID: String,
    date: String,
    attendingOnly: Boolean,
    required: Boolean
) = flow {
    // A DefaultApiError goes out before the call, as in the other loaders.
    emit(DefaultApiError())
    val result = api.runSafely {
        api.sixStringCall(
            centreID, userID, token, userName, roomID, date
        )
    }
    if (result is ApiPayloadError) {
        // A null payload becomes an empty list, so all counts below stay at zero.
        val data: List<ReportModel> = (result.data as List<ReportEntity>?)?.filter {
            if (attendingOnly) it.isAttending else true
        }?.map {
            EntityMapper.toReportModel(it)
        } ?: emptyList()

        // pendingCount and quasaDexCount count rows, not children, so a child with two pending
        // rows adds two. The when checks pending first, so a pending row that is also not
        // attending counts only as pending.
        var pendingCount = 0
        var flagCount = 0
        var quasaDexCount = 0

        val childIDs: MutableList<String> = mutableListOf()
        data.forEach {
            when {
                it.isPending -> pendingCount++
                !it.isAttending -> quasaDexCount++
            }
            // Only a child's first row is tested, because its ID is added below whatever the
            // outcome. If that row is signed out and no other attending row of the child is still
            // open, the child counts once toward outCentre and that row is marked.
            if (childIDs.contains(it.childId).not() && it.signOutParentId.isNotEmpty()) {
                // mark the child when none of its other attending sessions is signed in without a sign-out
                val tempList =
                    data.filter { item -> item.childId == it.childId && item.reportId != it.reportId && item.isAttending }
                if (!tempList.any { item ->
                        item.signInParentId.isNotEmpty() && item.signOutParentId.isEmpty()
                    }) {
                    flagCount++
                    it.isMarked = true
                }
            }
            childIDs.add(it.childId)
        }

        // A child's first row becomes its entry. Later rows can only set isPending to true,
        // overwrite isAttending and comments with their own values, and append their attendance,
        // so every entry has at least one attendance.
        val mainList: MutableList<ReportModel> = mutableListOf()
        data.forEach { model ->
            val index = mainList.indexOfFirst { it.childId == model.childId }
            val attendance = AttendanceModel(
                model.isAttending,
                model.signInParent,
                model.signInParentId,
                "",
                model.signOutParent,
                model.signOutParentId,
                "",
                model.signIn,
                model.signOut
            )
            if (index < 0) {
                mainList.add(model.apply {
                    attendances = arrayListOf(attendance)
                })
            } else {
                if (model.isPending) mainList[index].isPending = model.isPending
                mainList[index].isAttending = model.isAttending
                mainList[index].comments = model.comments
                mainList[index].attendances.add(attendance)
            }
        }

        mainList.forEach { m ->
            val atts = m.attendances

            // Cases are tried in order. Example: an attending, not pending child with sessions [in
            // and out, in only] has one complete session of two, which fails the 4 case, and one
            // open session, which gives 3.
            m.flagCount = when {
                m.isPending -> {
                    1
                }

                !m.isAttending -> {
                    5
                }

                atts.count { it.signInPersonId.isNotEmpty() && it.signOutPersonId.isNotEmpty() } == atts.size -> {
                    4
                }

                atts.count { it.signInPersonId.isNotEmpty() && it.signOutPersonId.isEmpty() } > 0 -> {
                    3
                }

                else -> {
                    2
                }
            }

            // status ignores isPending, so a pending, attending child still gets 0, 1 or 2.
            if (!m.isAttending) {
                m.status = 3
            } else {
                m.status =
                    if (atts.count { it.signInPersonId.isNotEmpty() && it.signOutPersonId.isNotEmpty() } == atts.size) {
                        2
                    } else if (atts.count { it.signInPersonId.isNotEmpty() && it.signOutPersonId.isEmpty() } > 0) {
                        1
                    } else 0
            }
        }

        val sortedList = mainList.sortedWith(ComparatorFactory(5)).toMutableList()

        // mainList holds one entry per childId, so this equals sortedList.size.
        val childCount =
            sortedList.distinctBy { it.childId }.size

        val output = AttendancesResult(

            child = sortedList,
            isUpdate = required,
            total = childCount,
            pending = pendingCount,
            inCentre = sortedList.count {
                // These are children with flagCount 3: attending, not pending, and with at least
                // one session signed in but not out.
                it.flagCount == 3
            },
            outCentre = flagCount,
            absent = quasaDexCount,
        )
        emit(ApiPayloadError(output))
    } else {
        // A failed call still emits a payload, with child null and all totals zero; the error's
        // message is not passed on.
        emit(
            ApiPayloadError(
                AttendancesResult(
                    child = null,
                    isUpdate = required,
                    total = 0,
                    pending = 0,
                    inCentre = 0,
                    outCentre = 0,
                    absent = 0,
                )
            )
        )
    }
}
