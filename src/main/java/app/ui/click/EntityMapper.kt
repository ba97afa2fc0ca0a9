/*
 * Converts data-layer entity objects into the domain models used by the rest of the app. The hub
 * is mapList, which walks a list and picks a conversion for each element by the element's runtime
 * class. Most per-type converters call mapList again for their nested lists, so one call can
 * convert a whole tree of entities, such as a post with its comments, likers and poll results. The
 * helpers toDate, toInt, toBoolean and orEmptyMutable supply the defaults: null strings become
 * empty, null lists become new empty lists, null numbers become 0, null flags become false, and
 * dates may stay null. The EntityMapper object and the trailing extension functions only forward
 * to these converters under other names, and none of the functions keeps state between calls.
 */
package app.ui.click

import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.AvailableCentreModel
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.CalendarRvspModel
import au.com.dortelio.domain.model.NorroTiaModel
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.domain.model.ChildDetailV2Model
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.ChildPermissionModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.domain.model.DailyProgramModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.DevSummaryModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.DocumentQuestionModel
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.domain.model.FormElementModel
import au.com.dortelio.domain.model.HazardModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.domain.model.MealModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.NappyReportModel
import au.com.dortelio.domain.model.NappyReportRecordModel
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.PollModel
import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.domain.model.QAModel
import au.com.dortelio.domain.model.QipModel
import au.com.dortelio.domain.model.ReEnrollmentModel
import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.SessionAvailableModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.SleepReportModel
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.SmartLinkModel
import au.com.dortelio.domain.model.SmsGroupModel
import au.com.dortelio.domain.model.SmsUserModel
import au.com.dortelio.domain.model.SunscreenReportAppliedModel
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.domain.model.TemperatureReportRecordModel
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.domain.model.YouTubeFeedModel
import au.com.dortelio.entity.AddAttendanceResultEntity
import au.com.dortelio.entity.AttendanceEntity
import au.com.dortelio.entity.AvailableCentreEntity
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.BoardEntity
import au.com.dortelio.entity.BookingRoomEntity
import au.com.dortelio.entity.CalendarEntity
import au.com.dortelio.entity.CalendarRvspEntity
import au.com.dortelio.entity.CasualEntity
import au.com.dortelio.entity.ChecklistEntity
import au.com.dortelio.entity.ChildDetailEntity
import au.com.dortelio.entity.ChildDetailV2Entity
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.entity.ChildPermissionEntity
import au.com.dortelio.entity.CommentEntity
import au.com.dortelio.entity.ConfigEntity
import au.com.dortelio.entity.DayAvailabilityEntity
import au.com.dortelio.entity.DbAccountEntity
import au.com.dortelio.entity.BranoTorEntity
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.entity.FormBuilderEntity
import au.com.dortelio.entity.FormElementEntity
import au.com.dortelio.entity.HazardEntity
import au.com.dortelio.entity.InfoEntity
import au.com.dortelio.entity.InjuryEntity
import au.com.dortelio.entity.LibraryEntity
import au.com.dortelio.entity.MarketEntity
import au.com.dortelio.entity.MealEntity
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.entity.MedicationEntity
import au.com.dortelio.entity.MeetingEntity
import au.com.dortelio.entity.NappyReportEntity
import au.com.dortelio.entity.NappyReportRecordEntity
import au.com.dortelio.entity.NotificationEntity
import au.com.dortelio.entity.OutcomeEntity
import au.com.dortelio.entity.PollEntity
import au.com.dortelio.entity.PollResultEntity
import au.com.dortelio.entity.ProgramEntity
import au.com.dortelio.entity.QipEntity
import au.com.dortelio.entity.ReEnrollmentEntity
import au.com.dortelio.entity.ReflectionCommentEntity
import au.com.dortelio.entity.ReflectionDiscussionEntity
import au.com.dortelio.entity.ReflectionEntity
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.entity.RosterEntity
import au.com.dortelio.entity.SessionAvailableEntity
import au.com.dortelio.entity.SettingEntity
import au.com.dortelio.entity.SleepReportEntity
import au.com.dortelio.entity.SleepReportRecordEntity
import au.com.dortelio.entity.SmsGroupEntity
import au.com.dortelio.entity.SmsUserEntity
import au.com.dortelio.entity.SunscreenReportAppliedEntity
import au.com.dortelio.entity.SunscreenReportEntity
import au.com.dortelio.entity.TemperatureReportEntity
import au.com.dortelio.entity.TemperatureReportRecordEntity
import au.com.dortelio.entity.TimeSheetEntity
import au.com.dortelio.entity.UploadTagEntity
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.entity.WaitListEntity
import au.com.dortelio.entity.YoutubeFeed
import au.com.dortelio.ui.childdetail.AddAttendanceResult
import attendance.toAttendanceReportModel
import app.model.DbAccountModel
import java.util.Date

// Lists of plain values (e.g. strings) are returned as they are; entity lists are mapped to models by element type.
fun <T> mapList(from: List<*>?, to: Class<*>): MutableList<T> {
    // A null or empty input gives a new empty list, never null, so callers and the model
    // constructors that receive the result need no null check. For example,
    // mapList<UserModel>(null, UserModel::class.java) returns an empty MutableList.
    if (from.isNullOrEmpty()) return mutableListOf<T>()
    // Only the first element is inspected. If it is a String, a number or any other Comparable,
    // the whole list is treated as plain values and handed back without conversion. Any list whose
    // first element is not Comparable goes down the element-by-element path, and so does a list
    // that starts with null.
    if (from[0] is Comparable<*>) {
        // The cast makes no copy, so the caller gets the same list object the entity holds. For
        // example, mapList<String>(listOf("a", "b"), String::class.java) returns that very list.
        return from as MutableList<T>
    } else {
        // Collects the converted elements in input order. Every element adds exactly one entry,
        // including null and unknown ones, so the result always has the same size as the input.
        val to1 = arrayListOf<T>()
        for (i in from) {
            // Each branch of the when below assigns this, the else branch included, so the initial
            // null never reaches the result list.
            var _i: Any? = null
            // Branches are tried from top to bottom and the first is-check that matches wins. If
            // one listed type extends another, it gets its own branch only when it is placed above
            // its supertype. A null element matches no is-check and falls through to the else
            // branch.
            when (i) {
                is MediaEntity -> {
                    // This is the only branch that reads the target class. The same MediaEntity
                    // becomes a PostModel, a MediaModel or a MessageModel depending on it. Any
                    // other target, for example UserModel::class.java, gives an empty BaseModel
                    // for that element.
                    _i = when (to) {
                        PostModel::class.java -> i.toPostModel()
                        MediaModel::class.java -> i.toMediaModel()
                        MessageModel::class.java -> i.toMessageModel()
                        else -> BaseModel()
                    }
                }
                is UserEntity -> {
                    // From this branch on, the target class is ignored and the element's own type
                    // decides the result. A UserEntity inside a list passed with
                    // ReportModel::class.java still becomes a UserModel.
                    _i = i.toUserModel()
                }
                is AttendanceEntity -> {
                    // Null texts become empty strings, as the other mappings make them.
                    _i = AttendanceModel(
                        i.isAttending, i.signInPerson.orEmpty(), i.signInPersonId.orEmpty(),
                        i.signatureIn.orEmpty(), i.signOutPerson.orEmpty(), i.signOutPersonId.orEmpty(),
                        i.signatureOut.orEmpty(), i.signInTime.toDate(), i.signOutTime.toDate()
                    )
                }
                is BoardEntity -> {
                    _i = i.toBoardModel()
                }
                is CalendarEntity -> {
                    _i = i.toCalendarModel()
                }
                is CasualEntity -> {
                    _i = i.toCasualModel()
                }
                is ChecklistEntity -> {
                    _i = i.toCheckListModel()
                }
                is ChildDetailEntity -> {
                    _i = i.toChildDetailModel()
                }
                is ChildDetailV2Entity -> {
                    _i = i.toChildDetailV2Model()
                }
                is GarnoToEntity -> {
                    _i = i.toGarnoToModel()
                }
                is CommentEntity -> {
                    _i = i.toCommentModel()
                }
                is DayAvailabilityEntity -> {
                    _i = i.toDayAvailabilityModel()
                }
                is BranoTorEntity -> {
                    _i = i.toDevSummaryModel()
                }
                is DiaryEntity -> {
                    _i = i.toDiaryModel()
                }
                is FormElementEntity -> {
                    // Null text fields become empty strings, and selected, required and multiple
                    // pass through unchanged. The values list goes through mapList again, so
                    // nested FormElementEntity items become FormElementModel at any depth. A null
                    // or empty values list becomes a new empty list.
                    _i = FormElementModel(
                        i.type ?: "",
                        i.label ?: "",
                        i.placeholder ?: "",
                        i.value ?: "",
                        i.selected,
                        i.required,
                        i.multiple,
                        mapList(i.values, FormElementModel::class.java)
                    )
                }
                is FormBuilderEntity -> {
                    // Form builders reach this branch when listed. Their own formJson list comes
                    // back into mapList and is converted by the FormElementEntity branch above.
                    _i = i.toFormBuilderModel()
                }
                is HazardEntity -> {
                    _i = i.toHazardModel()
                }
                is InfoEntity -> {
                    _i = i.toInfoModel()
                }
                is InjuryEntity -> {
                    _i = i.toInjuryModel()
                }
                is LibraryEntity -> {
                    _i = i.toLibraryModel()
                }
                is MarketEntity -> {
                    _i = i.toMarketModel()
                }
                is MealEntity -> {
                    _i = i.toMealModel()
                }
                is MedicationEntity -> {
                    _i = i.toMedicationModel()
                }
                is MeetingEntity -> {
                    _i = i.toMeetingModel()
                }
                is NotificationEntity -> {
                    _i = i.toNotificationModel()
                }
                is OutcomeEntity -> {
                    _i = i.toOutComeModel()
                }
                is PollEntity -> {
                    _i = i.toPollModel()
                }
                is ProgramEntity -> {
                    _i = i.toProgramModel()
                }
                is QipEntity -> {
                    _i = i.toQipModel()
                }
                is ReflectionEntity -> {
                    _i = i.toReflectionModel()
                }
                is ReportEntity -> {
                    _i = i.toReportModel()
                }
                is RoomEntity -> {
                    _i = i.toRoomModel()
                }
                is WaitListEntity -> {
                    // Each of the eighteen text fields is copied separately with an empty-string
                    // default. A record that fills in only the first child keeps empty strings for
                    // every child2 field whenever the entity leaves them null.
                    _i =
                        WaitListModel(
                            i.centre.orEmpty(),
                            i.centreId.orEmpty(),
                            i.phone.orEmpty(),
                            i.email.orEmpty(),
                            i.parentSurName.orEmpty(),
                            i.parentFirstName.orEmpty(),
                            i.relationship.orEmpty(),
                            i.child1Days.orEmpty(),
                            i.child1Age.orEmpty(),
                            i.child1SurName.orEmpty(),
                            i.child1FirstName.orEmpty(),
                            i.child1Gender.orEmpty(),
                            i.child2Days.orEmpty(),
                            i.child2Age.orEmpty(),
                            i.child2SurName.orEmpty(),
                            i.child2FirstName.orEmpty(),
                            i.child2Gender.orEmpty(),
                            i.additionalInformation.orEmpty()
                        )
                }
                is RosterEntity -> {
                    _i = i.toRosterModel()
                }
                is TimeSheetEntity -> {
                    _i = i.toTimeSheetModel()
                }
                is SettingEntity -> {
                    _i = i.toSettingModel()
                }
                is PollResultEntity -> {
                    // Reached when a list such as the pollResults list passed by toPostModel holds
                    // PollResultEntity items. All four fields default to empty strings.
                    _i =
                        PollResultModel(
                            i.vote.orEmpty(),
                            i.userId.orEmpty(),
                            i.userName.orEmpty(),
                            i.other.orEmpty()
                        )
                }
                is UploadTagEntity -> {
                    _i = i.toUploadTagModel()
                }
                is ConfigEntity -> {
                    _i = ConfigModel()
                }
                is YoutubeFeed -> {
                    _i = i.toYouTubeFeedModel()
                }
                is QipEntity.QA -> {
                    // Converts QipEntity.QA items, as found in the lists that toQipModel passes
                    // with QAModel as the target. All eleven text fields default to empty strings.
                    _i =
                        QAModel(
                            i.standard.orEmpty(),
                            i.shaped.orEmpty(),
                            i.embedded.orEmpty(),
                            i.informed.orEmpty(),
                            i.identifiedIssue.orEmpty(),
                            i.outcomeOrGoal.orEmpty(),
                            i.priority.orEmpty(),
                            i.steps.orEmpty(),
                            i.successMeasure.orEmpty(),
                            i.byWhen.orEmpty(),
                            i.progress.orEmpty()
                        )
                }
                is MedicationEntity.Administered -> {
                    // Converts the items of the two administration lists that toMedicationModel
                    // passes with AdministeredModel as the target. All eight fields are strings
                    // that default to empty.
                    _i =
                        AdministeredModel(
                            i.method.orEmpty(),
                            i.time.orEmpty(),
                            i.dosage.orEmpty(),
                            i.dateTime.orEmpty(),
                            i.staffName.orEmpty(),
                            i.staffSignature.orEmpty(),
                            i.witness.orEmpty(),
                            i.witnessSignature.orEmpty()
                        )
                }
                is ProgramEntity.Program -> {
                    // Converts ProgramEntity.Program items found in the day lists of
                    // toProgramModel. Every text field defaults to empty, and completed passes
                    // through unchanged.
                    _i =
                        DailyProgramModel(
                            i.categoryId.orEmpty(),
                            i.category.orEmpty(),
                            i.learningExperience.orEmpty(),
                            i.programId.orEmpty(),
                            i.program.orEmpty(),
                            i.evaluation.orEmpty(),
                            i.evaluationMediaUrl.orEmpty(),
                            i.completed
                        )
                }
                is BranoTorEntity.GarnoTo -> {
                    // Only the id and title come from this entity. Every other field is copied
                    // from a freshly constructed GarnoToModel, so they always hold that class's
                    // defaults.
                    val goalModel = GarnoToModel()
                    _i = GarnoToModel(
                        i.garnoToId,
                        i.title,
                        goalModel.startDate,
                        goalModel.endDate,
                        goalModel.status,
                        goalModel.initialComments,
                        goalModel.mediaUrl,
                        goalModel.commentsForParents,
                        goalModel.goal1,
                        goalModel.goal2,
                        goalModel.goal3,
                        goalModel.goal4,
                        goalModel.goal5,
                        goalModel.goal6,
                        goalModel.goal7,
                        goalModel.goal8,
                        goalModel.goal9,
                        goalModel.goal10,
                        goalModel.goal1Completed,
                        goalModel.goal2Completed,
                        goalModel.goal3Completed,
                        goalModel.goal4Completed,
                        goalModel.goal5Completed,
                        goalModel.goal6Completed,
                        goalModel.goal7Completed,
                        goalModel.goal8Completed,
                        goalModel.goal9Completed,
                        goalModel.goal10Completed,
                        goalModel.date
                    )
                }
                is ChildPermissionEntity -> {
                    _i = i.toChildPermissionModel()
                }
                is ReEnrollmentEntity -> {
                    // A missing year becomes 0 through Int?.toInt. A missing submitted date falls
                    // back to Date(), the time of mapping, so the model never holds a null
                    // submission time. This is the only date in this file with a non-null
                    // fallback.
                    _i =
                        ReEnrollmentModel(
                            i.id,
                            i.centreId.orEmpty(),
                            i.centre.orEmpty(),
                            i.parentId.orEmpty(),
                            i.parent.orEmpty(),
                            i.childFirstName.orEmpty(),
                            i.childSurname.orEmpty(),
                            i.childDob.orEmpty(),
                            i.careRequired.orEmpty(),
                            i.monday.orEmpty(),
                            i.tuesday.orEmpty(),
                            i.wednesday.orEmpty(),
                            i.thursday.orEmpty(),
                            i.friday.orEmpty(),
                            i.additionalInformation.orEmpty(),
                            i.year.toInt(),
                            i.submitted.toDate() ?: Date()
                        )
                }
                is CalendarRvspEntity -> {
                    // A missing rvspTime stays null because toDate returns null for it. A missing
                    // rsvp count becomes 0.
                    _i =
                        CalendarRvspModel(
                            i.parentId.orEmpty(),
                            i.name.orEmpty(),
                            i.rvspTime.toDate(),
                            i.attending.orEmpty(),
                            i.rsvp.toInt()
                        )
                }
                is SmsUserEntity -> {
                    _i =
                        SmsUserModel(
                            i.type.orEmpty(),
                            i.userId.orEmpty(),
                            i.phone.orEmpty(),
                            i.name.orEmpty()
                        )
                }
                is SmsGroupEntity -> {
                    _i = i.toSmsGroupModel()
                }
                is TemperatureReportRecordEntity -> {
                    // The record is created with the no-argument constructor and then filled
                    // inside apply, so any property not set here keeps the model's own default.
                    // The entity's id is stored under recordId, not id.
                    _i =
                        TemperatureReportRecordModel().apply {
                            recordId = i.id
                            childId = i.childId.orEmpty()
                            child = i.child.orEmpty()
                            roomId = i.roomId.orEmpty()
                            staffId = i.staffId.orEmpty()
                            staff = i.staff.orEmpty()
                            temperature = i.temperature.orEmpty()
                            temperatureTime = i.temperatureTime.toDate()
                            attendanceDate = i.attendanceDate.orEmpty()
                        }
                }
                is TemperatureReportEntity -> {
                    // The nested childrenTemperature list is converted first. Its
                    // TemperatureReportRecordEntity items go through the branch above, so a report
                    // and its records come out of one call.
                    _i = TemperatureReportModel().apply {
                        childrenTemperature =
                            mapList(
                                i.childrenTemperature,
                                TemperatureReportRecordModel::class.java
                            )
                        // enterTemperature and comments are set to null on every report mapped
                        // here, whatever the entity holds.
                        enterTemperature = null
                        comments = null
                        id = i.id
                        firstName = i.firstName.orEmpty()
                        surname = i.surname.orEmpty()
                        roomId = i.roomId.orEmpty()
                        room = i.room.orEmpty()
                        roomName = i.roomName.orEmpty()
                        attendanceDate = i.attendanceDate.orEmpty()
                        // date receives the child's date of birth, or null when the entity has
                        // none.
                        date = i.childDob.toDate()
                    }
                }
                is SunscreenReportAppliedEntity -> {
                    // The safe call on appliedTime means a missing time leaves the model's time
                    // null. The id passes through, and the text fields default to empty.
                    _i = SunscreenReportAppliedModel(
                        i.id,
                        i.roomName.orEmpty(),
                        i.attendanceDate.orEmpty(),
                        i.appliedById.orEmpty(),
                        i.staff.orEmpty(),
                        i.appliedTime?.toDate()
                    )
                }
                is SunscreenReportEntity -> {
                    _i = SunscreenReportModel().apply {
                        // A null ownSunscreen becomes false. The sunscreen list is converted item
                        // by item, so SunscreenReportAppliedEntity items take the branch above.
                        ownSunscreen = i.ownSunscreen.toBoolean()
                        sunscreen = mapList(i.sunscreen, SunscreenReportAppliedModel::class.java)
                        id = i.id
                        firstName = i.firstName.orEmpty()
                        surname = i.surname.orEmpty()
                        roomId = i.roomId.orEmpty()
                        room = i.room.orEmpty()
                        roomName = i.roomName.orEmpty()
                        attendanceDate = i.attendanceDate.orEmpty()
                        date = i.childDob.toDate()
                    }
                }
                is NappyReportRecordEntity -> {
                    // Filled through apply like the temperature record. A missing timestamp gives
                    // a null time, and every text field defaults to empty.
                    _i = NappyReportRecordModel().apply {
                        id = i.id
                        childId = i.childId.orEmpty()
                        child = i.child.orEmpty()
                        roomName = i.roomName.orEmpty()
                        changeType = i.changeType.orEmpty()
                        changeBy = i.changeBy.orEmpty()
                        changeById = i.changeById.orEmpty()
                        timestamp = i.timestamp.toDate()
                        attendanceDate = i.attendanceDate.orEmpty()
                    }
                }
                is NappyReportEntity -> {
                    _i = NappyReportModel().apply {
                        // Both flags, nappies and nappyRashCream, become false when null. The
                        // nappyChanges list is converted through the NappyReportRecordEntity
                        // branch above.
                        nappies = i.nappies.toBoolean()
                        nappyRashCream = i.nappyRashCream.toBoolean()
                        nappyType = i.nappyType.orEmpty()
                        nappyChanges =
                            mapList(i.nappyChanges, NappyReportRecordModel::class.java)
                        id = i.id
                        firstName = i.firstName.orEmpty()
                        surname = i.surname.orEmpty()
                        roomId = i.roomId.orEmpty()
                        room = i.room.orEmpty()
                        roomName = i.roomName.orEmpty()
                        attendanceDate = i.attendanceDate.orEmpty()
                        date = i.childDob.toDate()
                    }
                }
                is SleepReportRecordEntity -> {
                    // The id passes through and the three text fields default to empty. A missing
                    // timestamp leaves the record's time null.
                    _i = SleepReportRecordModel(
                        i.id, i.staffId.orEmpty(),
                        i.userName.orEmpty(),
                        i.position.orEmpty(),
                        i.timestamp?.toDate()
                    )
                }
                is SleepReportEntity -> {
                    // A sleep report with its nested sleeps list, converted through the
                    // SleepReportRecordEntity branch above, all in one pass.
                    _i = SleepReportModel().apply {
                        id = i.id
                        childId = i.childId.orEmpty()
                        child = i.child.orEmpty()
                        roomId = i.roomId.orEmpty()
                        room = i.room.orEmpty()
                        attendanceDate = i.attendanceDate.orEmpty()
                        sleeps = mapList(i.sleeps, SleepReportRecordModel::class.java)
                    }
                }
                is BookingRoomEntity -> {
                    _i = i.toBookingRoomModel()
                }
                is AddAttendanceResultEntity -> {
                    // Wraps the message, empty when null, together with the booking room converted
                    // by toBookingRoomModel. When data is missing, the booking is null rather than
                    // an empty room.
                    _i = AddAttendanceResult(
                        i.message.orEmpty(),
                        i.data?.toBookingRoomModel()
                    )
                }
                is ReflectionCommentEntity -> {
                    // likerIds is used as it stands when present, otherwise it becomes a new empty
                    // list. dateAdded may come out null.
                    _i = ReflectionCommentModel(
                        i.id,
                        i.content.orEmpty(),
                        i.staffId.orEmpty(),
                        i.staffName.orEmpty(),
                        i.likerIds ?: mutableListOf(),
                        i.dateAdded.toDate()
                    )
                }
                is ReflectionDiscussionEntity -> {
                    // A missing viewNum becomes 0. The comments list goes back through mapList, so
                    // ReflectionCommentEntity items take the branch above and the discussion comes
                    // out with its comments already converted.
                    _i = ReflectionDiscussionModel(
                        i.id,
                        i.content.orEmpty(),
                        i.viewNum.toInt(),
                        i.likerIds ?: mutableListOf(),
                        i.staffId.orEmpty(),
                        i.staffName.orEmpty(),
                        mapList(i.comments, ReflectionCommentModel::class.java),
                        i.dateAdded.toDate(),
                        i.lastUpdated.toDate(),
                        i.staffReflectionId.orEmpty(),
                    )
                }
                is AvailableCentreEntity -> {
                    _i = i.toAvailableCentreModel()
                }
                is SessionAvailableEntity -> {
                    // A null active flag becomes false, and both session strings default to empty.
                    _i = SessionAvailableModel(
                        i.sessionOfCare.orEmpty(),
                        i.sessionOfCareName.orEmpty(),
                        i.active.toBoolean()
                    )
                }
                else -> {
                    // Any element type not listed, and any null element, is replaced by an empty
                    // BaseModel rather than dropped. This keeps positions in the result aligned
                    // with positions in the input. A new entity type needs its own branch here, or
                    // it comes out as a BaseModel.
                    _i = BaseModel()
                }
            }
            // T is erased at runtime, so this cast is not checked here. The element keeps whatever
            // class its branch built, for example a BaseModel for an unmatched item in a list the
            // caller reads as List<UserModel>.
            to1.add(_i as T)
        }

        // On this path the result is always a new ArrayList and never the input list.
        return to1
    }
}

// Returns the list itself, or a new empty list when it is null.
fun <T> List<T>?.orEmptyMutable(): MutableList<T> {
    // For example, a null staffIds gives a new, empty ArrayList, while a non-null list of two ids
    // comes back as that same list, still holding both ids. Used for plain id and name lists whose
    // elements need no conversion.
    return (this as MutableList<T>?) ?: ArrayList()
}

/**
 * Converts an optional date wrapper into a java.util.Date built from its date field. Every entity
 * date in this file that has this wrapper type goes through here, which is why the model date
 * fields accept null.
 */
fun BaseEntity.DateEntity?.toDate(): Date? {
    // The null check comes first, so a missing wrapper yields null instead of a Date, and no
    // exception is thrown.
    return if (this != null) Date(this.date) else null
}

/**
 * For example, a null viewNum becomes 0 and 7 stays 7. On a non-null Int, the member toInt is
 * chosen over this extension and returns the value itself.
 */
fun Int?.toInt(): Int {
    return this ?: 0
}

/**
 * Null becomes false, and true or false pass through unchanged. Used for flags such as
 * ownSunscreen, nappies, active, isAllergy and isDietaryRestrictions.
 */
fun Boolean?.toBoolean(): Boolean {
    return this ?: false
}

/**
 * Builds the full post view of a MediaEntity. Plain strings default to empty, and the id, counts
 * and flags pass through. Plain tag and id lists go through orEmptyMutable, and lists of nested
 * entities go through mapList, which converts each element by its own class.
 */
fun MediaEntity.toPostModel(): PostModel {
    // veyldf and montessori are converted with OutComeModel as the target. tracks, programList,
    // feedback, allComments and pollResults are converted the same way with their own targets.
    // poll and smartLink stay null when absent. Inside the smartLink run block, id and screen
    // resolve against the smart link first.
    return PostModel(
        this.id,
        this.userId.orEmpty(),
        this.mediaType.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.username.orEmpty(),
        this.title.orEmpty(),
        this.uploadedUrl.orEmpty(),
        this.url.orEmpty(),
        this.post.orEmpty(),
        this.grid.orEmpty(),
        this.children.orEmpty(),
        this.programId.orEmpty(),
        this.portfolio.orEmpty(),
        this.linkTo.orEmpty(),
        this.linkToTitle.orEmpty(),
        this.evaluation.orEmpty(),
        this.observation.orEmpty(),
        this.followUpDate.orEmpty(),
        this.obDate.orEmpty(),
        this.obStart.orEmpty(),
        this.obEnd.orEmpty(),
        this.whereToNext.orEmpty(),
        this.likes,
        this.comments,
        this.isPrivate,
        this.customProgram,
        this.isParent,
        this.isDraft,
        this.isPinned,
        this.isReview,
        this.isAnnouncement,
        this.isCustom,
        this.isNoCommenting,
        this.nqs.orEmptyMutable(),
        this.koolkidz.orEmptyMutable(),
        this.theorists.orEmptyMutable(),
        this.devMilestones.orEmptyMutable(),
        this.principles.orEmptyMutable(),
        this.sevenPillars.orEmptyMutable(),
        this.mtopOutcomesId.orEmptyMutable(),
        this.kindyOutcomes.orEmptyMutable(),
        mapList(this.veyldf, OutComeModel::class.java),
        mapList(this.montessori, OutComeModel::class.java),
        this.unRightsOfChildId.orEmptyMutable(),
        this.unRightsOfChild.orEmptyMutable(),
        this.customTags.orEmptyMutable(),
        this.phoenixCups.orEmptyMutable(),
        this.outcomes.orEmptyMutable(),
        this.aboriginalWay.orEmptyMutable(),
        this.likedBy.orEmptyMutable(),
        this.childrenGoals.orEmptyMutable(),
        this.childrenIds.orEmptyMutable(),
        this.mtopOutcomes.orEmptyMutable(),
        this.staffId.orEmptyMutable(),
        this.devMilestonesId.orEmptyMutable(),
        this.theoristsId.orEmptyMutable(),
        this.nqsId.orEmptyMutable(),
        this.outcomeIds.orEmptyMutable(),

        mapList(this.tracks, UserModel::class.java),
        mapList(this.programList, DiaryModel::class.java),
        mapList(this.feedback, CommentModel::class.java),
        mapList(this.allComments, CommentModel::class.java),
        mapList(this.pollResults, PollResultModel::class.java),
        this.dateAdded.toDate(),
        this.poll?.toPollModel(),
        this.smartLink?.run { SmartLinkModel(id.orEmpty(), screen.orEmpty()) }

    )
}

/**
 * Only the string fields get empty defaults. date, size and isFromGallery are copied without any
 * default, so they keep whatever the entity holds, null included.
 */
fun MediaEntity.toMediaModel(): MediaModel {
    return MediaModel(
        this.mediaUrl.orEmpty(),
        this.mediaType.orEmpty(),
        this.extension.orEmpty(),
        this.data.orEmpty(),
        this.thumbnail.orEmpty(),
        this.uploadedUrl.orEmpty(),
        this.title.orEmpty(),
        this.date,
        this.size,
        this.isFromGallery,
    )
}

/**
 * The message view of the same MediaEntity that toPostModel handles. The staff id and name lists
 * default to empty, and the four nested lists are converted through mapList. A missing dateAdded
 * gives a null date.
 */
fun MediaEntity.toMessageModel(): MessageModel {
    return MessageModel(
        this.id,
        this.userId.orEmpty(),
        this.username.orEmpty(),
        this.post.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.likes,
        this.isPinned,
        this.dateAdded.toDate(),
        this.staffIds.orEmptyMutable(),
        this.staffNames.orEmptyMutable(),
        mapList(this.allComments, CommentModel::class.java),
        mapList(this.messageLikes, CommentModel::class.java),
        mapList(this.readConfirmation, UserModel::class.java),
        mapList(this.messageComments, CommentModel::class.java)
    )
}


/**
 * Every text field becomes empty when null. The id and isRead pass through unchanged, and both
 * scheduleDate and createdDate may come out null.
 */
fun NotificationEntity.toNotificationModel(): NotificationModel {
    return NotificationModel(
        id, notification.orEmpty(), post.orEmpty(), staffMessage.orEmpty(),
        event.orEmpty(), child.orEmpty(), medication.orEmpty(),
        incidentReport.orEmpty(), staffDocuments.orEmpty(), usefulDocuments.orEmpty(),
        roster.orEmpty(), velnoVex.orEmpty(), attendances.orEmpty(),
        checklist.orEmpty(), excursion.orEmpty(), program.orEmpty(),
        dalveLix.orEmpty(), tasks.orEmpty(), boards.orEmpty(),
        userName.orEmpty(), title.orEmpty(), action.orEmpty(), postId.orEmpty(),
        reflection.orEmpty(), this.isRead, this.scheduleDate.toDate(), this.createdDate.toDate()
    )
}

/**
 * Text fields default to empty, while id, achieved and monthRange pass through. The last two
 * constructor arguments are fixed at -1 and false for every outcome.
 */
fun OutcomeEntity.toOutComeModel(): OutComeModel {
    return OutComeModel(
        this.id,
        this.tag.orEmpty(),
        this.tagId.orEmpty(),
        this.outcome.orEmpty(),
        this.description.orEmpty(),
        this.area.orEmpty(),
        this.qldOutcome.orEmpty(),
        this.outcomeId.orEmpty(),
        this.primary.orEmpty(),
        this. primaryId.orEmpty(),
        this.achieved,
        this.monthRange,
        -1,
        false
    ).apply {
        // The this@toOutComeModel label is needed because, inside apply, the plain this is the new
        // model. Without the label, isSelected = isSelected would copy the model's own value back
        // onto itself.
        pending = this@toOutComeModel.isHeaderObject
        isSelected = this@toOutComeModel.isSelected
    }
}

/**
 * Each of the seven qa lists and exceedingThemes goes through mapList with QAModel as the target,
 * and each image list goes through with MediaModel. The image lists are one place where the target
 * matters: MediaEntity items there become MediaModel through toMediaModel.
 */
fun QipEntity.toQipModel(): QipModel {
    return QipModel(
        this.id,
        this.qipPdf.orEmpty(),
        this.centre.orEmpty(),
        this.additionalInfo.orEmpty(),
        this. childrenGrouped.orEmpty(),
        this.responsiblePerson.orEmpty(),
        this.nos.orEmpty(),
        this.statement.orEmpty(),
        this.qa1Strengths.orEmpty(),
        this.qa2Strengths.orEmpty(),
        this.qa3Strengths.orEmpty(),
        this.qa4Strengths.orEmpty(),
        this.qa5Strengths.orEmpty(),
        this.qa6Strengths.orEmpty(),
        this.qa7Strengths.orEmpty(),
        mapList(this.qa1, QAModel::class.java),
        mapList(this.qa2, QAModel::class.java),
        mapList(this.qa3, QAModel::class.java),
        mapList(this.qa4, QAModel::class.java),
        mapList(this.qa5, QAModel::class.java),
        mapList(this.qa6, QAModel::class.java),
        mapList(this.qa7, QAModel::class.java),
        mapList(this.exceedingThemes, QAModel::class.java),
        mapList(this.qa1Images, MediaModel::class.java),
        mapList(this.qa2Images, MediaModel::class.java),
        mapList(this.qa3Images, MediaModel::class.java),
        mapList(this.qa4Images, MediaModel::class.java),
        mapList(this.qa5Images, MediaModel::class.java),
        mapList(this.qa6Images, MediaModel::class.java),
        mapList(this.qa7Images, MediaModel::class.java),
        this.lastUpdated.toDate()
    )
}


/**
 * All twelve values are passed through as they stand, with no null defaults, so nullable entity
 * values stay nullable in the model.
 */
fun PollEntity.toPollModel(): PollModel {
    return PollModel(
        this.other, this.a1, this.a2, this.a3, this.a4, this.a5, this.a6,
        this.a7, this.a8, this.a9, this.a10, this.distinct
    )
}

/**
 * The text fields default to empty, and staffIds becomes a new empty list when null. The day lists
 * are converted with DailyProgramModel as the target, and ProgramEntity.Program items there take
 * their own branch in mapList. programReflection items are converted by their own class as well.
 */
fun ProgramEntity.toProgramModel(): ProgramModel {
    return ProgramModel(
        id, title.orEmpty(), programPdf.orEmpty(), room.orEmpty(), staff.orEmpty(),
        summary.orEmpty(), weekCommencing.orEmpty(), goals.orEmpty(),
        programEvaluation.orEmpty(), programType.orEmpty(), reflection.orEmpty(),
        mapList(this.monday, DailyProgramModel::class.java),
        mapList(this.thursday, DailyProgramModel::class.java),
        mapList(this.wednesday, DailyProgramModel::class.java),
        mapList(this.tuesday, DailyProgramModel::class.java),
        mapList(this.friday, DailyProgramModel::class.java),
        mapList(this.programReflection, ProgramModel::class.java),
        this.staffIds.orEmptyMutable()
    )
}

/**
 * Text fields default to empty, and each of the eleven tag, member and id lists becomes a new
 * empty list when null. draft passes through, and dateAdded may be null.
 */
fun ReflectionEntity.toReflectionModel(): ReflectionModel {
    return ReflectionModel(
        this.id,
        this.title.orEmpty(),
        this.reflection.orEmpty(),
        this.reflectionType.orEmpty(),
        this.notes.orEmpty(),
        this.mediaUrls.orEmpty(),
        this.staffId.orEmpty(),
        this.managersFeedback.orEmpty(),
        this.staff.orEmpty(),
        this.draft,
        this.dateAdded.toDate(),
        this.nqs.orEmptyMutable(),
        this.nqsId.orEmptyMutable(),
        this.theorists.orEmptyMutable(),
        this.theoristsId.orEmptyMutable(),
        this.mtopOutcomes.orEmptyMutable(),
        this.mtopOutcomesId.orEmptyMutable(),
        this.teamMembers.orEmptyMutable(),
        this.outcomeIds.orEmptyMutable(),
        this.kindyOutcomes.orEmptyMutable(),
        this.aboriginalWay.orEmptyMutable(),
        this.outcomes.orEmptyMutable(),
    )
}


/**
 * fee and pending get explicit defaults of 0F and false, and isAllergy and isDietaryRestrictions
 * go through toBoolean. amount, water, milk, status and the other flags pass unchanged.
 * attendanceReport is converted by toAttendanceReportModel, and the four nested lists go through
 * mapList, so any ReportEntity items in them become ReportModel recursively.
 */
fun ReportEntity.toReportModel(): ReportModel {
    return ReportModel(
        this.id,
        this.staffId.orEmpty(),
        this.userName.orEmpty(),
        this.staff.orEmpty(),
        this.child.orEmpty(),
        this.room.orEmpty(),
        this.roomId.orEmpty(),
        this.roomName.orEmpty(),
        this.childId.orEmpty(),
        this.changeBy.orEmpty(),
        this.changeType.orEmpty(),
        this.notes.orEmpty(),
        this.signOutParentId.orEmpty(),
        this.signInParentId.orEmpty(),
        this.signInParent.orEmpty(),
        this.signOutParent.orEmpty(),
        this.bottleId.orEmpty(),
        this.note.orEmpty(),
        this.nappyType.orEmpty(),
        this.sessionOfCare.orEmpty(),
        this.feesMatrixId.orEmpty(),
        this.comments.orEmpty(),
        this.staffComments.orEmpty(),
        this.handover.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.position.orEmpty(),
        this.tag.orEmpty(),
        this.afternoonTeaText.orEmpty(),
        this.morningTeaText.orEmpty(),
        this.breakfastText.orEmpty(),
        this.lunch1Text.orEmpty(),
        this.bottleText.orEmpty(),
        this.lunch2Text.orEmpty(),
        this.lateSnakeText.orEmpty(),
        this.dinnerText.orEmpty(),
        this.breakfastNote.orEmpty(),
        this.morningTeaNote.orEmpty(),
        this.afternoonTeaNote.orEmpty(),
        this.lateSnackNote.orEmpty(),
        this.lunch1Note.orEmpty(),
        this.lunch2Note.orEmpty(),
        this.dinnerNote.orEmpty(),
        this.sunScreenAm.orEmpty(),
        this.sunScreenPm.orEmpty(),
        this.insectRepellent.orEmpty(),
        this.enterTemperature.orEmpty(),
        this.temperature.orEmpty(),
        this.signatureIn.orEmpty(),
        this.signatureOut.orEmpty(),
        this.attendanceDate.orEmpty(),
        this.amount,
        this.water,
        this.milk,
        this.status,
        this.fee ?: 0F,
        this.isAllergy.toBoolean(),
        this.isDietaryRestrictions.toBoolean(),
        this.isAttending,
        this.isNorroTia,
        this.pending ?: false,
        this.isInCentre,
        this.isSunscreen,
        this.timestamp.toDate(),
        this.dateAdded.toDate(),
        this.signIn.toDate(),
        this.signOut.toDate(),
        this.bottleTimeDate.toDate(),
        this.appliedTime.toDate(),
        this.temperatureTime.toDate(),
        this.childDob.toDate(),
        this.attendanceReport.toAttendanceReportModel(),
        mapList(this.bottles, ReportModel::class.java),
        mapList(this.attendances, AttendanceModel::class.java),
        mapList(this.appliedTimes, ReportModel::class.java),
        mapList(this.sleep, ReportModel::class.java),
    )
}

/**
 * Text fields default to empty, while res and res1 pass through unchanged. A missing expiryDate
 * gives null, and the track list is converted with UserModel as the target.
 */
fun SettingEntity.toSettingModel(): SettingModel {
    return SettingModel(
        id,
        url.orEmpty(),
        docId.orEmpty(),
        name.orEmpty(),
        roomId.orEmpty(),
        roomName.orEmpty(),
        title.orEmpty(),
        document.orEmpty(),
        folder.orEmpty(),
        docType.orEmpty(),
        summary.orEmpty(),
        notes.orEmpty(),
        mediaUrl.orEmpty(),
        res,
        res1,
        expiryDate.toDate(),
        mapList(this.track, UserModel::class.java),
        questions?.run {
            // Inside run, the five question names resolve against questions. A null questions
            // gives a null DocumentQuestionModel rather than one with empty questions.
            DocumentQuestionModel(question1, question2, question3, question4, question5)
        }
    )
}

/**
 * The count and ratio fields pass through unchanged. The child and staffs lists are converted with
 * UserModel as the target, and the last two arguments are always empty strings.
 */
fun RoomEntity.toRoomModel(): RoomModel {
    return RoomModel(
        id, room.orEmpty(), roomId.orEmpty(), roomName.orEmpty(), roomNameId,
        totalChildrenInCentre, totalStaffInRooms, centreStaffRequirements,
        staffReqD, childrenInRoom, isRatio, mapList(this.child, UserModel::class.java),
        mapList(this.staffs, UserModel::class.java),
        "",
        "")
}

/**
 * Text fields default to empty, and the three qualification flags pass through. Each nested list,
 * including every day list and shiftBidding, goes back through mapList, so RosterEntity items
 * inside them are converted by this same function.
 */
fun RosterEntity.toRosterModel(): RosterModel {
    return RosterModel(
        this.id,
        this.comments.orEmpty(),
        this.day.orEmpty(),
        this.staffId.orEmpty(),
        this.roomId.orEmpty(),
        this.staff.orEmpty(),
        this.room.orEmpty(),
        this.lunch.orEmpty(),
        this.shift.orEmpty(),
        this.start.orEmpty(),
        this.end.orEmpty(),
        this.qualifications.orEmpty(),
        this.notes.orEmpty(),
        this.session.orEmpty(),
        this.weekStarting.orEmpty(),
        this.isAsthma,
        this.isFirstAid,
        this.isAnaphylaxis,
        mapList(this.rp, RosterModel::class.java),
        mapList(this.monday, RosterModel::class.java),
        mapList(this.tuesday, RosterModel::class.java),
        mapList(this.wednesday, RosterModel::class.java),
        mapList(this.thursday, RosterModel::class.java),
        mapList(this.friday, RosterModel::class.java),
        mapList(this.saturday, RosterModel::class.java),
        mapList(this.sunday, RosterModel::class.java),
        mapList(this.leaves, UserModel::class.java),
        mapList(this.acknowledgement, UserModel::class.java),
        mapList(this.shiftBidding, RosterModel::class.java)
    )
}

/**
 * All four lists are converted with SmsUserModel as the target. SmsUserEntity items take the
 * matching branch in mapList, and a null list becomes an empty one.
 */
fun SmsGroupEntity.toSmsGroupModel(): SmsGroupModel {
    return SmsGroupModel(
        mapList(this.booked, SmsUserModel::class.java),
        mapList(this.attending, SmsUserModel::class.java),
        mapList(this.everyone, SmsUserModel::class.java),
        mapList(this.staff, SmsUserModel::class.java)
    )
}

/**
 * Every copied field defaults to an empty string. The ninth and tenth constructor arguments are
 * always empty strings, whatever the entity holds.
 */
fun TimeSheetEntity.toTimeSheetModel(): TimeSheetModel {
    return TimeSheetModel(
        staffId.orEmpty(),
        staffName.orEmpty(),
        rosterIn.orEmpty(),
        rosterOut.orEmpty(),
        rosterHours.orEmpty(),
        checkInTime.orEmpty(),
        checkOutTime.orEmpty(),
        fromInOut.orEmpty(),
        "",
        "",
        reportDate.orEmpty(),
        dayOfWeek.orEmpty(),
        lunch.orEmpty(),
        leaveType.orEmpty(),
        notes.orEmpty(),
    )
}

/**
 * Converts eleven tag lists with OutComeModel as the target. The twelfth argument is always a new
 * empty list.
 */
fun UploadTagEntity.toUploadTagModel(): UploadTagModel {
    return UploadTagModel(
        mapList(this.aboriginalWays, OutComeModel::class.java),
        mapList(this.phoenixCups, OutComeModel::class.java),
        mapList(this.nqs, OutComeModel::class.java),
        mapList(this.theorists, OutComeModel::class.java),
        mapList(this.learningOutcomes, OutComeModel::class.java),
        mapList(this.principlesPractices, OutComeModel::class.java),
        mapList(this.developmentalMilestones, OutComeModel::class.java),
        mapList(this.mtopOutcome, OutComeModel::class.java),
        mapList(this.qldKindergartenOutcomes, OutComeModel::class.java),
        mapList(this.veyldfs, OutComeModel::class.java),
        mapList(this.montessori, OutComeModel::class.java),
        arrayListOf()
    )
}

/**
 * Converts a user, staff member or child record into a UserModel, which other converters reuse for
 * child, parents and nested user lists.
 */
fun UserEntity.toUserModel(): UserModel {
    // dob is read through getDob() and becomes a date only when it is a DateEntity. Any other
    // value gives a null dob rather than an exception. The is-check alone already excludes null.
    val dobDate = if (this.getDob() != null && this.getDob() is BaseEntity.DateEntity) {
        (this.getDob() as BaseEntity.DateEntity).toDate()
    } else {
        null
    }
    // Strings default to empty, and day and the flags pass through. statusDate, dob and datetime
    // may be null. The tags, children, rooms, sleep and permissions lists are converted through
    // mapList, registeredPositions and medicalQualifications default to new empty lists, and the
    // last argument is always null.
    return UserModel(
        id, this.staffId.orEmpty(), userId.orEmpty(), username.orEmpty(),
        userType.orEmpty(), staffName.orEmpty(), staffType.orEmpty(),
        title.orEmpty(), firstName.orEmpty(), surname.orEmpty(), child.orEmpty(),
        childId.orEmpty(), token.orEmpty(), parentId.orEmpty(), parentName.orEmpty(),
        roomId.orEmpty(), roomName.orEmpty(), roomId2.orEmpty(),
        roomName2.orEmpty(), info.orEmpty(), nappy.orEmpty(),
        nappyTime.orEmpty(), nappyType.orEmpty(), staff.orEmpty(),
        allergiesDescription.orEmpty(), result.orEmpty(),
        severeMedicalCondition.orEmpty(), relationship.orEmpty(),
        phone.orEmpty(), workPhone.orEmpty(), homePhone.orEmpty(),
        photoId.orEmpty(), visitorPicture.orEmpty(), status.orEmpty(),
        crn.orEmpty(), position.orEmpty(), centreId.orEmpty(),
        centre.orEmpty(), profile.orEmpty(), state.orEmpty(),
        suburb.orEmpty(), address.orEmpty(), postCode.orEmpty(),
        emailAddress.orEmpty(), emergencyContact.orEmpty(),
        emergencyContactNo.orEmpty(), nextOfKin.orEmpty(),
        taxId.orEmpty(), bankBsb.orEmpty(), bankAccount.orEmpty(),
        contactNo.orEmpty(), usi.orEmpty(), qualification.orEmpty(),
        organisation.orEmpty(), wwcc.orEmpty(), reason.orEmpty(),
        company.orEmpty(), user.orEmpty(), accountName.orEmpty(),
        name.orEmpty(), this.day, isAllergies, isInCentre,
        isNoPost, isNappyRashCream, isMedication, isAttending,
        isSocialMedia, isFootageSocialMedia, isContactNoPrivate, isMonday,
        isMondayAlt, isMonday2, isMonday2Alt, isTuesday,
        isTuesdayAlt, isTuesday2, isTuesday2Alt, isWednesday,
        isWednesdayAlt, isWednesday2, isWednesday2Alt, isThursday,
        isThursdayAlt, isThursday2, isThursday2Alt, isFriday,
        isFridayAlt, isFriday2, isFriday2Alt, statusDate.toDate(),
        dobDate, datetime.toDate(),
        mapList(this.tags, OutComeModel::class.java),
        mapList(this.children, ReportModel::class.java),
        mapList(this.rooms, RoomModel::class.java),
        this.registeredPositions.orEmptyMutable(),
        this.medicalQualifications.orEmptyMutable(),
        mapList(this.sleep, SleepReportRecordModel::class.java),
        mapList(this.permissions, ChildPermissionModel::class.java),
        null
    ).also {
        // isPresent, isSignedOff and childDetails are assigned after construction because the
        // constructor call does not take them. The also block returns the same model, so the
        // caller receives it with these set, and childDetails is empty when the entity has none.
        it.isPresent = isPresent
        it.isSignedOff = isSignedOff
        it.childDetails = childDetails.orEmpty()
    }
}

/**
 * Each step of the nested group path is null-safe. A missing group, thumbnail or url gives an
 * empty thumbnail string, and missing statistics or a missing rating give 0 views and an average
 * of 0.0.
 */
fun YoutubeFeed.toYouTubeFeedModel(): YouTubeFeedModel {
    return YouTubeFeedModel(
        this.id,
        this.title.orEmpty(),
        this.group?.thumbnail?.url.orEmpty(),
        this.videoId.orEmpty(),
        this.group?.community?.statistics?.views ?: 0,
        this.group?.community?.starRating?.average ?: 0.0
    )
}

/**
 * Text fields default to empty, and a missing rpRank becomes 0. Each of the two flags is true only
 * when the stored number is exactly 1, so 0, 2 and null all give false.
 */
fun DbAccountEntity.toDbAccountModel(): DbAccountModel {
    return DbAccountModel(
        this.id.orEmpty(),
        this.password.orEmpty(),
        this.userType.orEmpty(),
        this.surName.orEmpty(),
        this.firstName.orEmpty(),
        this.username.orEmpty(),
        this.token.orEmpty(),
        this.email.orEmpty(),
        this.staffType.orEmpty(),
        this.rpRank.toInt(),
        this.isPostApprover == 1,
        this.centre.orEmpty(),
        this.centreId.orEmpty(),
        this.alias.orEmpty(),
        this.location.orEmpty(),
        this.assignedChildren.orEmpty(),
        this.authState.orEmpty(),
        this.isDeveloper == 1
    )
}

/**
 * All four fields are strings that become empty when null. The model carries no id or date.
 */
fun AvailableCentreEntity.toAvailableCentreModel(): AvailableCentreModel {
    return AvailableCentreModel(
        this.centreId.orEmpty(),
        this.centreName.orEmpty(),
        this.staffId.orEmpty(),
        this.staffName.orEmpty()
    )
}

/**
 * The boardList and cardOnList lists go back through mapList, so BoardEntity items inside them are
 * converted by this same function to any depth. staff is converted with UserModel as the target,
 * and both dates may be null.
 */
fun BoardEntity.toBoardModel(): BoardModel {
    return BoardModel(
        this.id,
        this.name.orEmpty(),
        this.creator.orEmpty(),
        this.creatorId.orEmpty(),
        this.description.orEmpty(),
        this.relevance.orEmpty(),
        this.boardId.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.listId.orEmpty(),
        this.longId,
        mapList(this.staff, UserModel::class.java),
        mapList(this.boardList, BoardModel::class.java),
        mapList(this.cardOnList, BoardModel::class.java),
        this.dateAdded.toDate(),
        this.dueDate.toDate()
    )
}

/**
 * The five strings default to empty. The same conversion is used for an
 * AddAttendanceResultEntity's data in mapList.
 */
fun BookingRoomEntity.toBookingRoomModel(): BookingRoomModel {
    return BookingRoomModel(
        this.roomId.orEmpty(),
        this.roomName.orEmpty(),
        this.feesMatrix.orEmpty(),
        this.sessionOfCare.orEmpty(),
        this.room.orEmpty()
    )
}

/**
 * The time, eventType and calendar flags pass through unchanged, and both dates may be null. rooms
 * is converted with RoomModel as the target, and rvsp items take the CalendarRvspEntity branch in
 * mapList.
 */
fun CalendarEntity.toCalendarModel(): CalendarModel {
    return CalendarModel(
        this.id,
        this.day.orEmpty(),
        this.title.orEmpty(),
        this.description.orEmpty(),
        this.picture.orEmpty(),
        this.time,
        this.eventType,
        this.isValid,
        this.isSun,
        this.isToday,
        this.isHasEvent,
        this.isCentreClosed,
        this.isRsvpReq,
        this.startDate.toDate(),
        this.endDate.toDate(),
        mapList(this.rooms, RoomModel::class.java),
        mapList(this.rvsp, CalendarRvspModel::class.java)
    )
}

/**
 * All six strings default to empty, and the id passes through.
 */
fun CasualEntity.toCasualModel(): CasualModel {
    return CasualModel(
        this.id,
        this.child.orEmpty(),
        this.childId.orEmpty(),
        this.status.orEmpty(),
        this.roomName.orEmpty(),
        this.roomId.orEmpty(),
        this.attendanceDate.orEmpty(),
    ).apply {
        // The label picks the entity's statusResId, since inside apply the plain receiver is the
        // new CasualModel.
        position = this@toCasualModel.statusResId
    }
}

/**
 * Text fields default to empty, while uploadSignUrl and inputBitmap pass through unchanged.
 * signOff and checklist are converted with CheckListModel as the target, so nested ChecklistEntity
 * items come back through this function.
 */
fun ChecklistEntity.toCheckListModel(): CheckListModel {
    return CheckListModel(
        this.id,
        this.listType.orEmpty(),
        this.status.orEmpty(),
        this.staffName.orEmpty(),
        this.due.orEmpty(),
        this.group.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.item.orEmpty(),
        this.answerType.orEmpty(),
        this.value.orEmpty(),
        this.uploadSignUrl,
        this.dateAdded.toDate(),
        this.inputBitmap,
        mapList(this.signOff, CheckListModel::class.java),
        mapList(this.checklist, CheckListModel::class.java)
    )
}

/**
 * The child is converted by toUserModel, or left null when missing. notes and nappyChanges are
 * converted with ReportModel as the target.
 */
fun ChildDetailEntity.toChildDetailModel(): ChildDetailModel {
    return ChildDetailModel(
        id,
        this.child?.toUserModel(),
        mapList(this.notes, ReportModel::class.java),
        mapList(this.nappyChanges, ReportModel::class.java),
    )
}

/**
 * menu, child and dailyInformation each use a safe call, so any of them may be null in the model.
 * The seven lists are converted through mapList, each becoming empty when null.
 */
fun ChildDetailV2Entity.toChildDetailV2Model(): ChildDetailV2Model {
    return ChildDetailV2Model(
        id, menu?.toMealModel(), child?.toUserModel(),
        dailyInformation?.toReportModel(),
        mapList(this.parents, UserModel::class.java),
        mapList(this.notes, ReportModel::class.java),
        mapList(this.calvoTor, ReportModel::class.java),
        mapList(this.sunscreens, ReportModel::class.java),
        mapList(this.nappyChanges, ReportModel::class.java),
        mapList(this.temperature, ReportModel::class.java),
        mapList(this.attendance, ReportModel::class.java)
    )
}

/**
 * The ten goal texts default to empty, and each of the ten completion flags becomes false when
 * null. date passes through unchanged.
 */
fun GarnoToEntity.toGarnoToModel(): GarnoToModel {
    return GarnoToModel(
        this.id,
        this.title.orEmpty(),
        this.startDate.orEmpty(),
        this.endDate.orEmpty(),
        this.status.orEmpty(),
        this.initialComments.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.commentsForParents.orEmpty(),
        this.goal1.orEmpty(),
        this.goal2.orEmpty(),
        this.goal3.orEmpty(),
        this.goal4.orEmpty(),
        this.goal5.orEmpty(),
        this.goal6.orEmpty(),
        this.goal7.orEmpty(),
        this.goal8.orEmpty(),
        this.goal9.orEmpty(),
        this.goal10.orEmpty(),
        this.goal1Completed ?: false,
        this.goal2Completed ?: false,
        this.goal3Completed ?: false,
        this.goal4Completed ?: false,
        this.goal5Completed ?: false,
        this.goal6Completed ?: false,
        this.goal7Completed ?: false,
        this.goal8Completed ?: false,
        this.goal9Completed ?: false,
        this.goal10Completed ?: false,
        this.date,
    )
}

/**
 * All six fields are strings that default to empty.
 */
fun ChildPermissionEntity.toChildPermissionModel(): ChildPermissionModel {
    return ChildPermissionModel(
        this.childId.orEmpty(),
        this.childName.orEmpty(),
        this.parentId.orEmpty(),
        this.parentName.orEmpty(),
        this.relationship.orEmpty(),
        this.permission.orEmpty()
    )
}

/**
 * Text fields default to empty, and dateAdded may be null. The likedBy list is converted with
 * UserModel as the target.
 */
fun CommentEntity.toCommentModel(): CommentModel {
    return CommentModel(
        this.id,
        this.comment.orEmpty(),
        this.staffId.orEmpty(),
        this.staff.orEmpty(),
        this.username.orEmpty(),
        this.userId.orEmpty(),
        this.userType.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.user.orEmpty(),
        this.dateAdded.toDate(),
        mapList(this.likedBy, UserModel::class.java),
    )
}

/**
 * fee defaults to 0F when null, and the day flags pass through. bookedChildIds becomes a new empty
 * list when missing.
 */
fun DayAvailabilityEntity.toDayAvailabilityModel(): DayAvailabilityModel {
    return DayAvailabilityModel(
        this.id,
        this.day.orEmpty(),
        this.time,
        this.vacancy,
        this.fee ?: 0F,
        this.isSun,
        this.isValid,
        this.isPassDay,
        this.isHasEvent,
        this.isSelected,
        this.isHasForm,
        this.norroTia?.run {
            // Inside run the casual booking is the innermost receiver. Unqualified names resolve
            // against it first and fall back to the day entity only when it has no such member. A
            // null norroTia yields a null booking.
            NorroTiaModel(
                id,
                this.roomId.orEmpty(),
                this.formName.orEmpty(),
                this.attendanceDate.orEmpty(),
                this.roomName.orEmpty(),
                this.excursion.orEmpty(),
                this.excursionsId.orEmpty(),
                this.formBuildersId.orEmpty(),
                this.fee,
                this.sessionOfCare.orEmpty(),
                this.feesMatrixId.orEmpty()
            )
        },
        this.bookedChildIds.orEmptyMutable()
    )
}

/**
 * Child goals that are BranoTorEntity.GarnoTo elements carry only their id and
 * title. Goals of other entity types are mapped in full by their own branch.
 */
fun BranoTorEntity.toDevSummaryModel(): DevSummaryModel {
    // Text and note fields default to empty, and the lo values pass unchanged. devmileStones
    // becomes a new empty list when null, and childrenGoals is converted element by element.
    return DevSummaryModel(
        this.id,
        this.staff.orEmpty(),
        this.childId.orEmpty(),
        this.childName.orEmpty(),
        this.age.orEmpty(),
        this.room.orEmpty(),
        this.period.orEmpty(),
        this.summaryDate.orEmpty(),
        this.experiences.orEmpty(),
        this.friends.orEmpty(),
        this.educatorsNotes.orEmpty(),
        this.leadersNotes.orEmpty(),
        this.goals.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.lo11,
        this.lo12,
        this.lo13,
        this.lo14,
        this.lo21,
        this.lo22,
        this.lo23,
        this.lo24,
        this.lo31,
        this.lo32,
        this.lo41,
        this.lo42,
        this.lo43,
        this.lo44,
        this.lo51,
        this.lo52,
        this.lo53,
        this.lo54,
        this.lo55,
        this.note1.orEmpty(),
        this.note2.orEmpty(),
        this.note3.orEmpty(),
        this.note4.orEmpty(),
        this.note5.orEmpty(),
        this.devmileStones.orEmptyMutable(),
        mapList(this.childrenGoals, GarnoToModel::class.java)
    )
}

/**
 * Text fields default to empty, while stringRooms and completed pass through. The two arguments
 * after completed are always -1, and customProgram becomes false when null. parentPermission goes
 * back through mapList, so nested DiaryEntity items are converted by this same function.
 */
fun DiaryEntity.toDiaryModel(): DiaryModel {
    return DiaryModel(
        this.id,
        this.title.orEmpty(),
        this.type.orEmpty(),
        this.cost.orEmpty(),
        this.excursionTitle.orEmpty(),
        this.document.orEmpty(),
        this.parentId.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.description.orEmpty(),
        this.excursionDate.orEmpty(),
        this.emergencyContact.orEmpty(),
        this.emergencyContactNo.orEmpty(),
        this.relationship.orEmpty(),
        this.parentContactNo.orEmpty(),
        this.children.orEmpty(),
        this.parentName.orEmpty(),
        this.signature.orEmpty(),
        this.colour.orEmpty(),
        this.postId.orEmpty(),
        this.stringRooms,
        this.completed,
        -1,
        -1,
        this.isExcursion,
        this.isDiary,
        this.isLoyalty,
        this.customProgram ?: false,
        this.isTaskCompleted,
        this.dateAdded.toDate(),
        this.startDateTime.toDate(),
        this.endDateTime.toDate(),
        this.arrayStaffIds.orEmptyMutable(),
        mapList(this.parentPermission, DiaryModel::class.java),
        this.childrenId.orEmptyMutable(),
    ).apply {
        // Without the label, the right side would resolve to the new model's own isChecked and the
        // entity's value would be lost.
        this.isChecked = this@toDiaryModel.isChecked
    }
}

/**
 * signatureRequired passes through, and childrenId defaults to a new empty list. formJson is
 * converted through the FormElementEntity branch of mapList, including each element's nested
 * values.
 */
fun FormBuilderEntity.toFormBuilderModel(): FormBuilderModel {
    return FormBuilderModel(
        this.id,
        this.formName.orEmpty(),
        this.children.orEmpty(),
        this.formDescription.orEmpty(),
        this.signatureRequired,
        mapList(this.formJson, FormElementModel::class.java),
        this.childrenId.orEmptyMutable()
    )
}

/**
 * Text fields default to empty, and priority passes through. dateAdded may be null, and
 * teamMembers becomes a new empty list when missing.
 */
fun HazardEntity.toHazardModel(): HazardModel {
    return HazardModel(
        this.id,
        this.issue.orEmpty(),
        this.dueDate.orEmpty(),
        this.location.orEmpty(),
        this.description.orEmpty(),
        this.solution.orEmpty(),
        this.progressNotes.orEmpty(),
        this.status.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.staff.orEmpty(),
        this.priority,
        this.dateAdded.toDate(),
        this.teamMembers.orEmptyMutable()
    )
}

/**
 * Text fields default to empty, and sessionTimes becomes a new empty list when null.
 * sessionsAvailable items take the SessionAvailableEntity branch of mapList, where a null active
 * flag becomes false.
 */
fun InfoEntity.toInfoModel(): InfoModel {
    return InfoModel(
        this.id,
        this.uv.orEmpty(),
        this.logo.orEmpty(),
        this.title.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.name.orEmpty(),
        this.email.orEmpty(),
        this.publicEmail.orEmpty(),
        this.phone.orEmpty(),
        this.afterHourContact.orEmpty(),
        this.centreAddress.orEmpty(),
        this.operatingInfo.orEmpty(),
        this.openingTime.orEmpty(),
        this.closingTime.orEmpty(),
        this.websiteUrl.orEmpty(),
        this.facebookUrl.orEmpty(),
        this.acecqa.orEmpty(),
        this.welteRexDetails.orEmpty(),
        this.welteRexQuestion1.orEmpty(),
        this.welteRexQuestion2.orEmpty(),
        this.welteRexQuestion3.orEmpty(),
        this.welteRexQuestion4.orEmpty(),
        this.welteRexQuestion5.orEmpty(),
        this.sessionTimes.orEmptyMutable(),
        mapList(this.sessionsAvailable, SessionAvailableModel::class.java)
    )
}

/**
 * All the text, notification and signature fields default to empty, and the two attention flags
 * pass through. Both dates may be null. affected becomes a new empty list when missing, and viewed
 * is converted with UserModel as the target.
 */
fun InjuryEntity.toInjuryModel(): InjuryModel {
    return InjuryModel(
        this.id,
        this.token.orEmpty(),
        this.child.orEmpty(),
        this.staffId.orEmpty(),
        this.centreId.orEmpty(),
        this.centre.orEmpty(),
        this.childId.orEmpty(),
        this.incidentDate.orEmpty(),
        this.location.orEmpty(),
        this.generalActivity.orEmpty(),
        this.injuryTrauma.orEmpty(),
        this.illness.orEmpty(),
        this.missing.orEmpty(),
        this.takenOrRemoved.orEmpty(),
        this.actionTaken.orEmpty(),
        this.actionTakenDetails.orEmpty(),
        this.stepsTaken.orEmpty(),
        this.draft.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.parentSignature.orEmpty(),
        this.parentComments.orEmpty(),
        this.parentName.orEmpty(),
        this.incidentType.orEmpty(),
        this.staffName.orEmpty(),
        this.parentNotified.orEmpty(),
        this.parentNotifiedDateTime.orEmpty(),
        this. directorNotified.orEmpty(),
        this.directorNotifiedDateTime.orEmpty(),
        this.otherAgency.orEmpty(),
        this.otherAgencyDateTime.orEmpty(),
        this.regulatoryAuthority.orEmpty(),
        this.regulatoryAuthorityDateTime.orEmpty(),
        this.additionalNotes.orEmpty(),
        this.witnessName.orEmpty(),
        this.witnessSignature.orEmpty(),
        this. personCompletingSignature.orEmpty(),
        this.rpName.orEmpty(),
        this.rpSignature.orEmpty(),
        this.adminSignOf.orEmpty(),
        this.adminSignature.orEmpty(),
        this.isMedicalAttention,
        this.isEmergencyServicesAttend,
        this.parentDate.toDate(),
        this.dateAdded.toDate(),
        this.affected.orEmptyMutable(),
        mapList(this.viewed, UserModel::class.java),
        this.followUpNotes.orEmpty()
    )
}

/**
 * Text fields default to empty, and totalLikes passes through. borrowers and likes are converted
 * with LibraryModel as the target, so LibraryEntity items in them are converted by this same
 * function.
 */
fun LibraryEntity.toLibraryModel(): LibraryModel {
    return LibraryModel(
        this.id,
        this.isbnNumber.orEmpty(),
        this.title.orEmpty(),
        this.description.orEmpty(),
        this.author.orEmpty(),
        this.thumbnail.orEmpty(),
        this.bibKey.orEmpty(),
        this.picture.orEmpty(),
        this.userId.orEmpty(),
        this.status.orEmpty(),
        this.user.orEmpty(),
        this.review.orEmpty(),
        this.totalLikes,
        this.dateAdded.toDate(),
        mapList(this.borrowers, LibraryModel::class.java),
        mapList(this.likes, LibraryModel::class.java)
    )
}

/**
 * The explicit type argument fixes the two list results as MutableList<BaseModel>. Each element is
 * still converted by its own class, and unlisted types become BaseModel.
 */
fun MarketEntity.toMarketModel(): MarketModel {
    return MarketModel(
        this.id,
        this.userId.orEmpty(),
        this.userName.orEmpty(),
        this.title.orEmpty(),
        this.description.orEmpty(),
        this.price.orEmpty(),
        this.category.orEmpty(),
        this.status.orEmpty(),
        this.mediaurl.orEmpty(),
        mapList<BaseModel>(this.viewed, BaseModel::class.java),
        mapList<BaseModel>(this.messageComments, BaseModel::class.java)
    )
}

/**
 * All eight meal fields are strings that default to empty. The model carries no id.
 */
fun MealEntity.toMealModel(): MealModel {
    return MealModel(
        this.breakFast.orEmpty(),
        this.morningTea.orEmpty(),
        this.afternoonTea.orEmpty(),
        this.dinner.orEmpty(),
        this.notes.orEmpty(),
        this.lateAfternoonTea.orEmpty(),
        this.lunch.orEmpty(),
        this.picture.orEmpty()
    )
}

/**
 * Text fields default to empty, and isCompleted and isAdminCheck pass through. The three dates may
 * be null, and authorisationReceived becomes a new empty list when missing. Both administration
 * lists take the MedicationEntity.Administered branch of mapList.
 */
fun MedicationEntity.toMedicationModel(): MedicationModel {
    return MedicationModel(
        id, this.child.orEmpty(), this.childId.orEmpty(),
        parentSignature.orEmpty(), parentName.orEmpty(),
        authorisationComments.orEmpty(), medicationName.orEmpty(),
        lastAdministered.orEmpty(), expiryDate.orEmpty(),
        comments.orEmpty(), mediaUrl.orEmpty(),
        acknowledgement.orEmpty(), parent.orEmpty(),
        isCompleted, isAdminCheck, contactedDate.toDate(),
        acknowledgementDate.toDate(),
        dateAdded.toDate(),
        authorisationReceived.orEmptyMutable(),
        mapList(this.tobeAdministered, AdministeredModel::class.java),
        mapList(this.medicationAdministered, AdministeredModel::class.java)
    )
}

/**
 * Text fields default to empty, and dateAdded may be null. attending and apologies are converted
 * with UserModel as the target, staffAgendas goes back through this function, and both id lists
 * default to new empty lists.
 */
fun MeetingEntity.toMeetingModel(): MeetingModel {
    return MeetingModel(
        this.id,
        this.title.orEmpty(),
        this.staff.orEmpty(),
        this.staffId.orEmpty(),
        this.meetingTime.orEmpty(),
        this.notes.orEmpty(),
        this.meetingDate.orEmpty(),
        this.mediaUrl.orEmpty(),
        this.agenda.orEmpty(),
        this.nextMeeting.orEmpty(),
        this.minutes.orEmpty(),
        this.dateAdded.toDate(),
        mapList(this.attending, UserModel::class.java),
        mapList(this.apologies, UserModel::class.java),
        mapList(this.staffAgendas, MeetingModel::class.java),
        this.staffRequireIds.orEmptyMutable(),
        this.staffRequireNames.orEmptyMutable()
    )
}

/**
 * The conversions above called with the entity as argument, under the names the repositories use.
 */
object EntityMapper {

    @JvmStatic fun toUserModel(entity: UserEntity): UserModel = entity.toUserModel()
    @JvmStatic fun toUser(entity: UserEntity): UserModel = entity.toUserModel()
    @JvmStatic fun map(entity: UserEntity): UserModel = entity.toUserModel()
    @JvmStatic fun entity(entity: UserEntity): UserModel = entity.toUserModel()
    @JvmStatic fun mapUser(entity: UserEntity): UserModel = entity.toUserModel()
    @JvmStatic fun mapToUser(entity: UserEntity): UserModel = entity.toUserModel()
    @JvmStatic fun fromEntity(entity: UserEntity): UserModel = entity.toUserModel()

    /**
     * Four overloads share the name toModel. The compiler picks one by the argument's declared
     * type, so an entity typed as a supertype will not reach them.
     */
    @JvmStatic fun toModel(entity: OutcomeEntity): OutComeModel = entity.toOutComeModel()
    @JvmStatic fun toModel(entity: MeetingEntity): MeetingModel = entity.toMeetingModel()
    @JvmStatic fun toModel(entity: BoardEntity): BoardModel = entity.toBoardModel()
    @JvmStatic fun toModel(entity: ChildDetailV2Entity): ChildDetailV2Model = entity.toChildDetailV2Model()

    /**
     * Each method below only forwards to the matching extension converter. They add no defaults or
     * checks of their own.
     */
    @JvmStatic fun toReportModel(entity: ReportEntity): ReportModel = entity.toReportModel()
    @JvmStatic fun toReportItem(entity: ReportEntity): ReportModel = entity.toReportModel()
    @JvmStatic fun toInfoModel(entity: InfoEntity): InfoModel = entity.toInfoModel()
    @JvmStatic fun mapInfo(entity: InfoEntity): InfoModel = entity.toInfoModel()
    @JvmStatic fun toDiaryModel(entity: DiaryEntity): DiaryModel = entity.toDiaryModel()
    @JvmStatic fun mapDiary(entity: DiaryEntity): DiaryModel = entity.toDiaryModel()
    @JvmStatic fun toLibraryModel(entity: LibraryEntity): LibraryModel = entity.toLibraryModel()
    @JvmStatic fun toSettingModel(entity: SettingEntity): SettingModel = entity.toSettingModel()
    @JvmStatic fun mapSetting(entity: SettingEntity): SettingModel = entity.toSettingModel()
    @JvmStatic fun mapRoom(entity: RoomEntity): RoomModel = entity.toRoomModel()
    @JvmStatic fun toHazardModel(entity: HazardEntity): HazardModel = entity.toHazardModel()
    @JvmStatic fun toRosterModel(entity: RosterEntity): RosterModel = entity.toRosterModel()
    @JvmStatic fun mapRoster(entity: RosterEntity): RosterModel = entity.toRosterModel()
    @JvmStatic fun toMediaModel(entity: MediaEntity): MediaModel = entity.toMediaModel()
    /**
     * mapMedia returns the MessageModel form of a MediaEntity, while toMediaModel above returns
     * the MediaModel form.
     */
    @JvmStatic fun mapMedia(entity: MediaEntity): MessageModel = entity.toMessageModel()
    @JvmStatic fun toMarketModel(entity: MarketEntity): MarketModel = entity.toMarketModel()
    @JvmStatic fun toInjuryModel(entity: InjuryEntity): InjuryModel = entity.toInjuryModel()
    @JvmStatic fun mapToInjury(entity: InjuryEntity): InjuryModel = entity.toInjuryModel()
    @JvmStatic fun toGarnoToModel(entity: GarnoToEntity): GarnoToModel = entity.toGarnoToModel()
    @JvmStatic fun toDayAvailabilityModel(entity: DayAvailabilityEntity): DayAvailabilityModel = entity.toDayAvailabilityModel()
    @JvmStatic fun toChildDetail(entity: ChildDetailEntity): ChildDetailModel = entity.toChildDetailModel()
    @JvmStatic fun toCheckListModel(entity: ChecklistEntity): CheckListModel = entity.toCheckListModel()
    @JvmStatic fun toMedicationModel(entity: MedicationEntity): MedicationModel = entity.toMedicationModel()
    @JvmStatic fun mapToSmsGroup(entity: SmsGroupEntity): SmsGroupModel = entity.toSmsGroupModel()
    @JvmStatic fun mapToAvailableCentre(entity: AvailableCentreEntity): AvailableCentreModel = entity.toAvailableCentreModel()
    @JvmStatic fun mapFormBuilder(entity: FormBuilderEntity): FormBuilderModel = entity.toFormBuilderModel()
    @JvmStatic fun mapFeed(entity: YoutubeFeed): YouTubeFeedModel = entity.toYouTubeFeedModel()
    @JvmStatic fun mapReflection(entity: ReflectionEntity): ReflectionModel = entity.toReflectionModel()

    /**
     * The package-qualified name is needed here. A plain mapList inside this object would resolve
     * to the member itself and call itself without end.
     */
    @JvmStatic fun <T> mapList(from: List<*>?, to: Class<*>): MutableList<T> = app.ui.click.mapList(from, to)
    @JvmStatic fun <T> convertList(from: List<*>?, to: Class<*>): MutableList<T> = app.ui.click.mapList(from, to)
    @JvmStatic fun <T> toModelList(from: List<*>?, to: Class<*>): MutableList<T> = app.ui.click.mapList(from, to)
}

/*
 * The conversions above under the names some repositories call them by.
 */
fun LibraryEntity.toModel(): LibraryModel = toLibraryModel()
/**
 * Each alias calls the converter of the same receiver type, so it behaves exactly like that
 * converter.
 */
fun NotificationEntity.toNotification(): NotificationModel = toNotificationModel()
fun QipEntity.toQip(): QipModel = toQipModel()
fun SettingEntity.toSetting(): SettingModel = toSettingModel()
fun TimeSheetEntity.toTimeSheet(): TimeSheetModel = toTimeSheetModel()
fun UserEntity.toUser(): UserModel = toUserModel()
/**
 * Puts the list in receiver position, so a nullable list can call list.mapToModels<T>(cls) with
 * the same rules as mapList, empty and null input included.
 */
fun <T> List<*>?.mapToModels(to: Class<*>): MutableList<T> = mapList(this, to)
/**
 * Shares the name toModel with LibraryEntity.toModel. The receiver type decides which of the two
 * runs.
 */
fun ChecklistEntity.toModel(): CheckListModel = toCheckListModel()
