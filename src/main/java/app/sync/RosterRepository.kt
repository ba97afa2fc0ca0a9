/*
 * Exposes roster operations as cold flows that run on Dispatchers.IO, each delegating its work to
 * a sender, action or loader. observeRoster re-emits every value of the flow returned by
 * reportLoad. Nullable string arguments become empty strings before delegation, and a missing
 * Status is forwarded as "-". The companion object holds helpers that turn roster entries into
 * vacant-shift and home-popup models and build the leave-staff header row.
 */
package app.sync

import app.bridge.MultiTargetHandler
import comparators.ComparatorFactory
import app.di.StringResources
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.domain.model.VacantShiftModel
import kotlinx.coroutines.Dispatchers
import app.error.ApiError
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RosterRepository(val api: MultiTargetHandler) {


    /**
     * Each returned flow is cold: nothing is sent until it is collected, and every new collection
     * repeats the call.
     */
    fun observeUser(StaffId: String?,
                    Token: String?,
                    user: UserModel
    ) = flow<ApiError> {
        NappyChangeSender(this@RosterRepository, StaffId.orEmpty(), Token.orEmpty(), user).send(this)
    }.flowOn(Dispatchers.IO)

    fun observeChild(
            StaffId: String?,
            Token: String?,
            MediaUrl: String?,
            Role: String?,
            childId: String,
            child: String,
            Centre: String?
    ) = flow<ApiError> {
        ApplySunscreen(this@RosterRepository, StaffId.orEmpty(), Token.orEmpty(), MediaUrl.orEmpty(), Role.orEmpty(), childId, child, Centre.orEmpty())(this)
    }.flowOn(Dispatchers.IO)

    fun observeReflection(
            Token: String?,
            PersonalId: String?,
            StaffId: String?,
            reflectionId: String
    ) = flow<ApiError> {
        LoadDiscussionsAction(this@RosterRepository, Token.orEmpty(), PersonalId.orEmpty(), StaffId.orEmpty(), reflectionId).invoke(this)
    }.flowOn(Dispatchers.IO)

    fun observeVacantShifts(
        Token: String?,
        CentreId: String?,
        StaffName: String?,
        Centre: String?,
        req: Boolean
    ) = flow<Any?> {
        // This flow and observeRoster are typed Any? rather than ApiError, so their collectors
        // must check each element's type.
        fetchReport(this@RosterRepository, Token.orEmpty(), CentreId.orEmpty(), StaffName.orEmpty(), Centre.orEmpty(), req)
    }.flowOn(Dispatchers.IO)

    fun observeShiftAssignments(
           token: String?,
           StaffId: String?,
           AssignTo: ArrayList<ReportModel>?
    ) = flow<ApiError> {
        // A null AssignTo is replaced by an empty list, so the uploader always receives a non-null
        // list.
        BottleReportUploader(this@RosterRepository, token.orEmpty(), AssignTo ?: ArrayList(), StaffId.orEmpty()).run(this)
    }.flowOn(Dispatchers.IO)

    fun observeRoster(
            Token: String?,
            StaffId: String?,
            CentreId: String?,
            isAdmin: Boolean,
            date: String,
            RoomId: String?,
            Status: String? = "-",
            showAll: Boolean = false
    ) = flow<Any?> {
        // Status null maps to "-", the same value as the default, so callers passing null and
        // callers omitting it behave alike.
        emitAll(reportLoad(Token.orEmpty(), StaffId.orEmpty(), CentreId.orEmpty(), date, RoomId.orEmpty(), Status ?: "-", showAll, isAdmin))
    }.flowOn(Dispatchers.IO)

    companion object {
        // The start is taken as a Date snapshot of from.time, null id and centreId become "", and
        // the final flag is always false.
        fun toVacantShift(
                id: String?,
                centreId: String?,
                from: Calendar,
                model: RosterModel,
        ): VacantShiftModel {
            return VacantShiftModel(
                    id.orEmpty(),
                    from.time,
                    centreId.orEmpty(),
                    model.staffId,
                    model.staff,
                    model.shift,
                    model.start,
                    model.end,
                    model.roomId,
                    model.room,
                    false,
            )
        }

        // Builds a row that carries only the leave_staffs title and is flagged as both a header
        // and a leave header.
        fun leaveStaffsHeader(): UserModel {
                return UserModel().also {
                    it.titleResId = StringResources.leave_staffs
                    it.isHeader = true
                    it.isLeaveHeader = true
                }
            }


        /**
         * Maps each roster entry of [resp] to a home popup whose start and end are the entry's times on [date],
         * then sorts the popups.
         *
         * @return An [ArrayList] of HomePopupModel(s), or null when [resp] is null.
         *
         */
            fun toHomePopups(resp: List<RosterModel>?, date: Date?): ArrayList<HomePopupModel>? {

                if (resp == null) {
                    return null
                }

                var popups = ArrayList<HomePopupModel>()
            for (data in resp) {

                var startDate: Date
                var endDate: Date

                try {
                    // One formatter per entry is first used to print date as yyyy-MM-dd and is
                    // then switched to the date-time pattern for parsing, so the two steps must
                    // stay in this order.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    var dateStr = format.format(date!!)

                    // Example: start "09:30" is joined to the day string and parsed as 09:30 on
                    // that day in the default time zone.
                    val sessionStartStr = "$dateStr ${data.start}"
                    val sessionEndStr = "$dateStr ${data.end}"

                    format.applyPattern("yyyy-MM-dd HH:mm")
                    startDate = Date(format.parse(sessionStartStr)!!.time)
                    endDate = Date(format.parse(sessionEndStr)!!.time)

                } catch (e: ParseException) {
                    startDate = Date(date!!.time)
                    endDate = Date(date.time)
                }

                val popup = HomePopupModel().copy(
                    id = data.id,
                    staffId = data.staffId,
                    userName = data.staff,
                    roomId = data.roomId,
                    roomName = data.room,
                    lunch = data.lunch,
                    shift = data.shift,
                    start = data.start,
                    end = data.end,
                    info = data.notes,
                    qualifications = data.qualifications,
                    isAsthma = data.isAsthma,
                    isFirstAid = data.isFirstAid,
                    isAnaphylaxis = data.isAnaphylaxis,
                    startDate = startDate,
                    endDate = endDate
                )

                popups.add(popup)
            }

            // Lists of zero or one popup are returned as built; longer ones are ordered by
            // ComparatorFactory(4).
            if (popups.size > 1) popups.sortWith(ComparatorFactory(4))

            return popups
        }
    }

}
