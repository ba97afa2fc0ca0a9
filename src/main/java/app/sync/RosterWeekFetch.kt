/*
 * Loads one week of a staff roster, turns it into seven day groups for display, and sends each
 * state through a flow collector. fetchRosterWeek emits a loading state, runs the four-key request
 * through runSafely, and maps the first returned entity. It then walks the caller's Calendar
 * forward one day per group, attaching home popups, roster periods, staff on leave and shift bids
 * to the matching day. The Calendar is shared state: on entry it must point at the week's first
 * day, and it is left six days later. A failed request becomes a message error with code 1.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.FourKeyFetcher
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.RosterEntity
import roster.RosterResult
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The day's roster entries as home popups on date (see RosterRepository.toHomePopups). */
private fun List<RosterModel>.buildHomePopups(date: Date) = RosterRepository.toHomePopups(this, date)

/**
 * startDate, endDate and staffId are used only for the request. Every group label and popup date
 * comes from cal, so the first group is whatever day cal holds on entry, and cal is mutated in
 * place rather than copied.
 */
internal suspend fun RosterRepository.fetchRosterWeek(
    centreId: String,
    startDate: String,
    endDate: String,
    staffId: String,
    cal: Calendar,
    collector: FlowCollector<ApiError>
) {
    // The loading state is emitted before the request starts, so a collector sees it ahead of
    // either the payload or the error.
    collector.emit(DefaultApiError())

    // Only an ApiPayloadError counts as success. Every other response type falls to the else
    // branch below.
    when (val response = api.runSafely {
        FourKeyFetcher(api, centreId, startDate, endDate, staffId).fetch()
    }) {
        is ApiPayloadError -> {
            // Only the first element of the payload is used. A null payload, an empty list or a
            // null first element all leave roster null, which selects the label-only branch.
            val roster = (response.payload as List<*>?)?.firstOrNull()?.let {
                EntityMapper.mapRoster(it as RosterEntity)
            }

            // Each label is the abbreviated weekday, a line break, then the abbreviated month and
            // a two-digit day. For example, the 7th of a month gives a label ending in "07".
            // Locale.US keeps the English names whatever the device locale is.
            val sdf = SimpleDateFormat("EEE \n MMM dd", Locale.US)
            // Only hour and minute are cleared, on the caller's own Calendar. The cal.time passed
            // to buildHomePopups therefore falls on the start of the day down to the minute, while
            // seconds and milliseconds are left as they were.
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            val listGroup = arrayListOf<RosterModel>()
            var leaves: List<UserModel> = arrayListOf()
            val comments = roster?.comments ?: ""
            // With no roster, seven groups are still built, each holding only its date label and
            // null popups. Leaves stay an empty list and acknowledgement is null, so the result
            // always has seven days.
            if (roster == null) {
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
                // Each add moves cal one day, giving seven labels after six adds. cal ends six
                // days past its starting day, just as in the roster branch.
                cal.add(Calendar.DAY_OF_MONTH, 1)
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
                listGroup.apply {
                    add(RosterModel().apply {
                        setGroup(sdf.format(cal.time), null)
                    })
                }
            } else {
                // Each day group starts as an empty model carrying the roster's id
                val mon = RosterModel().copy(rosterId = roster.rosterId).apply {
                    // Monday uses cal as it is, without advancing. So the caller's starting date
                    // is treated as Monday whatever weekday it really is.
                    setGroup(sdf.format(cal.time), roster.monday.buildHomePopups(cal.time))
                }
                val tues = RosterModel().copy(rosterId = roster.rosterId).apply {
                    // The add runs inside the first argument, before buildHomePopups reads
                    // cal.time in the second. Both arguments therefore see the same advanced day,
                    // and the popups match their label.
                    setGroup(sdf.format(cal.apply {
                        add(
                            Calendar.DAY_OF_MONTH, 1
                        )
                    }.time), roster.tuesday.buildHomePopups(cal.time))
                }
                val wed = RosterModel().copy(rosterId = roster.rosterId).apply {
                    setGroup(sdf.format(cal.apply {
                        add(
                            Calendar.DAY_OF_MONTH, 1
                        )
                    }.time), roster.wednesday.buildHomePopups(cal.time))
                }
                val thurs = RosterModel().copy(rosterId = roster.rosterId).apply {
                    setGroup(sdf.format(cal.apply {
                        add(
                            Calendar.DAY_OF_MONTH, 1
                        )
                    }.time), roster.thursday.buildHomePopups(cal.time))
                }
                val fri = RosterModel().copy(rosterId = roster.rosterId).apply {
                    setGroup(sdf.format(cal.apply {
                        add(
                            Calendar.DAY_OF_MONTH, 1
                        )
                    }.time), roster.friday.buildHomePopups(cal.time))
                }
                val sat = RosterModel().copy(rosterId = roster.rosterId).apply {
                    setGroup(sdf.format(cal.apply {
                        add(
                            Calendar.DAY_OF_MONTH, 1
                        )
                    }.time), roster.saturday.buildHomePopups(cal.time))
                }
                val sun = RosterModel().copy(rosterId = roster.rosterId).apply {
                    setGroup(sdf.format(cal.apply {
                        add(
                            Calendar.DAY_OF_MONTH, 1
                        )
                    }.time), roster.sunday.buildHomePopups(cal.time))
                }

                // The add order fixes index 0 as Monday through index 6 as Sunday. The period,
                // leave and shift-bidding passes below rely on those indexes.
                listGroup.apply {
                    add(mon)
                    add(tues)
                    add(wed)
                    add(thurs)
                    add(fri)
                    add(sat)
                    add(sun)
                }
                with(listGroup) {
                    if (roster.rosterPeriods.isNotEmpty()) {
                        roster.rosterPeriods.forEach {
                            // Day names are matched case-insensitively. "sunday" and any
                            // unrecognised or blank name all land in index 6.
                            when (it.day.lowercase(Locale.US)) {
                                "monday" -> {
                                    get(0).rosterPeriods.add(it)
                                }

                                "tuesday" -> {
                                    get(1).rosterPeriods.add(it)
                                }

                                "wednesday" -> {
                                    get(2).rosterPeriods.add(it)
                                }

                                "thursday" -> {
                                    get(3).rosterPeriods.add(it)
                                }

                                "friday" -> {
                                    get(4).rosterPeriods.add(it)
                                }

                                "saturday" -> {
                                    get(5).rosterPeriods.add(it)
                                }

                                else -> {
                                    get(6).rosterPeriods.add(it)
                                }
                            }
                        }
                    }
                    // Leaves are grouped by their numeric day field, unlike periods and shift
                    // bids, which are grouped by name. Day 1 goes to index 0 and day 6 to index 5.
                    if (roster.leaves.isNotEmpty()) {
                        val dayOne: ArrayList<UserModel> = ArrayList()
                        val dayTwo: ArrayList<UserModel> = ArrayList()
                        val dayThree: ArrayList<UserModel> = ArrayList()
                        val dayFour = ArrayList<UserModel>()
                        val dayFive = ArrayList<UserModel>()
                        val daySix: ArrayList<UserModel> = ArrayList()
                        val daySeven: ArrayList<UserModel> = ArrayList()
                        // leaveStaffs in the result is the roster's own leave list, assigned only
                        // when it is non-empty. Because each entry is flagged highlighted below,
                        // the same objects show as highlighted both in leaveStaffs and in the day
                        // groups.
                        leaves = roster.leaves
                        // Group staff on leave by weekday; anything outside 1..6 falls on the last day
                        roster.leaves.forEach {
                            (it as UserModel).highlighted = true
                            when (it.day) {
                                1 -> {
                                    dayOne.add(it)
                                }

                                2 -> {
                                    dayTwo.add(it)
                                }

                                3 -> {
                                    dayThree.add(it)
                                }

                                4 -> {
                                    dayFour.add(it)
                                }

                                5 -> {
                                    dayFive.add(it)
                                }

                                6 -> {
                                    daySix.add(it)
                                }

                                else -> {
                                    daySeven.add(it)
                                }
                            }
                        }
                        // A day gets the leave header only when at least one staff member is on
                        // leave that day. The header is added before that day's staff, after
                        // whatever childList already holds.
                        if (dayOne.isNotEmpty()) {
                            (listGroup[0].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(dayOne)
                            }
                        }
                        if (dayTwo.isNotEmpty()) {
                            (listGroup[1].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(dayTwo)
                            }
                        }
                        if (dayThree.isNotEmpty()) {
                            (listGroup[2].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(dayThree)
                            }
                        }
                        if (dayFour.isNotEmpty()) {
                            (listGroup[3].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(dayFour)
                            }
                        }
                        if (dayFive.isNotEmpty()) {
                            (listGroup[4].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(dayFive)
                            }
                        }
                        if (daySix.isNotEmpty()) {
                            (listGroup[5].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(daySix)
                            }
                        }
                        if (daySeven.isNotEmpty()) {
                            (listGroup[6].childList as MutableList<BaseModel>).apply {
                                add(RosterRepository.leaveStaffsHeader())
                                addAll(daySeven)
                            }
                        }
                    }
                    // Shift bids follow the same name-to-index rule as the periods above. Any name
                    // other than Monday to Saturday goes to the last group.
                    if (roster.shiftBidding.isNotEmpty()) {
                        roster.shiftBidding.forEach {
                            when (it.day.lowercase(Locale.US)) {
                                "monday" -> {
                                    (get(0).shiftBidding as MutableList<RosterModel>).add(it)
                                }

                                "tuesday" -> {
                                    (get(1).shiftBidding as MutableList<RosterModel>).add(it)
                                }

                                "wednesday" -> {
                                    (get(2).shiftBidding as MutableList<RosterModel>).add(it)
                                }

                                "thursday" -> {
                                    (get(3).shiftBidding as MutableList<RosterModel>).add(it)
                                }

                                "friday" -> {
                                    (get(4).shiftBidding as MutableList<RosterModel>).add(it)
                                }

                                "saturday" -> {
                                    (get(5).shiftBidding as MutableList<RosterModel>).add(it)
                                }

                                else -> {
                                    (get(6).shiftBidding as MutableList<RosterModel>).add(it)
                                }
                            }
                        }
                    }
                }
            }


            // rosters always holds seven groups here. note is the roster's comments, or an empty
            // string when there is no roster or its comments are null.
            collector.emit(
                ApiPayloadError(
                    RosterResult(
                        rosters = listGroup,
                        leaveStaffs = leaves,
                        acknowledgement = roster?.acknowledgement,
                        note = comments
                    )
                )
            )
        }

        else -> {
            // The error code is fixed at 1 rather than taken from the response; only the
            // response's message is kept. No roster data is emitted on this path.
            collector.emit(
                ApiMessageError(1, response.message, null)
            )
        }
    }
}
