/*
 * Rebuilds twenty-eight model types from a Parcel with one Creator class. Kinds 1 to 14 and 16 to
 * 29 have layouts; kind 0, kind 15 and any other kind throw IllegalArgumentException in both
 * createFromParcel and newArray. Reads run strictly in sequence, so a read too many or too few
 * shifts every later field and can make a cast or a !! throw further down. Nested lists go through
 * ParcelLists, and several models read nested copies of themselves through their own CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DocumentQuestionModel
import au.com.dortelio.domain.model.HazardModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.domain.model.MealModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.PollModel
import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.domain.model.QAModel
import au.com.dortelio.domain.model.QipModel
import au.com.dortelio.domain.model.ReEnrollmentModel
import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.SmartLinkModel
import au.com.dortelio.domain.model.UserModel
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import parcels.ParcelLists

/**
 * One Parcelable.Creator shared by the models from HazardModel to SmartLinkModel: kind picks the
 * model, and each branch reads the fields back in the order that model's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ModelParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * with(source) makes the Parcel the implicit receiver. Named arguments are evaluated in
     * written order, so that order is the read order, whatever the constructor's own parameter
     * order.
     */
    override fun createFromParcel(source: Parcel): T = with(source) {
        when (kind) {
            // mediaUrl keeps null while the other strings use orEmpty. teamMembers has no !!, so a
            // null written list stays null. priority is read as an int between the strings and
            // dateAdded.
            1 -> HazardModel(
                id = readString().orEmpty(),
                issue = readString().orEmpty(),
                dueDate = readString().orEmpty(),
                location = readString().orEmpty(),
                description = readString().orEmpty(),
                solution = readString().orEmpty(),
                progressNotes = readString().orEmpty(),
                status = readString().orEmpty(),
                mediaUrl = readString(),
                staff = readString().orEmpty(),
                priority = readInt(),
                dateAdded = readSerializable() as Date?,
                teamMembers = createStringArrayList()
            )
            // Twelve strings, then three flags of one int each, where 0 means false, then two
            // Dates that may be null.
            2 -> HomePopupModel(
                id = readString().orEmpty(),
                staffId = readString().orEmpty(),
                roomId = readString().orEmpty(),
                userName = readString().orEmpty(),
                roomName = readString().orEmpty(),
                lunch = readString().orEmpty(),
                userType = readString().orEmpty(),
                info = readString().orEmpty(),
                shift = readString().orEmpty(),
                start = readString().orEmpty(),
                end = readString().orEmpty(),
                qualifications = readString().orEmpty(),
                isAsthma = readInt() != 0,
                isFirstAid = readInt() != 0,
                isAnaphylaxis = readInt() != 0,
                startDate = readSerializable() as Date?,
                endDate = readSerializable() as Date?
            )
            // Every string uses orEmpty. sessionTimes uses !!, so a null list throws.
            // sessionsAvailable goes through ParcelLists.readParcelables, with its element type
            // inferred from the constructor.
            3 -> InfoModel(
                id = readString().orEmpty(),
                uv = readString().orEmpty(),
                logo = readString().orEmpty(),
                title = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                name = readString().orEmpty(),
                email = readString().orEmpty(),
                publicEmail = readString().orEmpty(),
                phone = readString().orEmpty(),
                afterHourContact = readString().orEmpty(),
                centreAddress = readString().orEmpty(),
                operatingInfo = readString().orEmpty(),
                openingTime = readString().orEmpty(),
                closingTime = readString().orEmpty(),
                websiteUrl = readString().orEmpty(),
                facebookUrl = readString().orEmpty(),
                acecqa = readString().orEmpty(),
                welteRexDetails = readString().orEmpty(),
                welteRexQuestion1 = readString().orEmpty(),
                welteRexQuestion2 = readString().orEmpty(),
                welteRexQuestion3 = readString().orEmpty(),
                welteRexQuestion4 = readString().orEmpty(),
                welteRexQuestion5 = readString().orEmpty(),
                sessionTimes = createStringArrayList()!!,
                sessionsAvailable = ParcelLists.readParcelables(this)
            )
            // draft keeps null, and every other string uses orEmpty. The two flags and two Dates
            // come before affected, which uses !!. viewed is a UserModel list, and followUpNotes
            // is read last, after it.
            4 -> InjuryModel(
                id = readString().orEmpty(),
                token = readString().orEmpty(),
                child = readString().orEmpty(),
                staffId = readString().orEmpty(),
                centreId = readString().orEmpty(),
                centre = readString().orEmpty(),
                childId = readString().orEmpty(),
                incidentDate = readString().orEmpty(),
                location = readString().orEmpty(),
                generalActivity = readString().orEmpty(),
                injuryTrauma = readString().orEmpty(),
                illness = readString().orEmpty(),
                missing = readString().orEmpty(),
                takenOrRemoved = readString().orEmpty(),
                actionTaken = readString().orEmpty(),
                actionTakenDetails = readString().orEmpty(),
                stepsTaken = readString().orEmpty(),
                draft = readString(),
                mediaUrl = readString().orEmpty(),
                parentSignature = readString().orEmpty(),
                parentComments = readString().orEmpty(),
                parentName = readString().orEmpty(),
                incidentType = readString().orEmpty(),
                staffName = readString().orEmpty(),
                parentNotified = readString().orEmpty(),
                parentNotifiedDateTime = readString().orEmpty(),
                directorNotified = readString().orEmpty(),
                directorNotifiedDateTime = readString().orEmpty(),
                otherAgency = readString().orEmpty(),
                otherAgencyDateTime = readString().orEmpty(),
                regulatoryAuthority = readString().orEmpty(),
                regulatoryAuthorityDateTime = readString().orEmpty(),
                additionalNotes = readString().orEmpty(),
                witnessName = readString().orEmpty(),
                witnessSignature = readString().orEmpty(),
                personCompletingSignature = readString().orEmpty(),
                rpName = readString().orEmpty(),
                rpSignature = readString().orEmpty(),
                adminName = readString().orEmpty(),
                adminSignature = readString().orEmpty(),
                isMedicalAttention = readInt() != 0,
                isEmergencyServicesAttend = readInt() != 0,
                parentDate = readSerializable() as Date?,
                dateAdded = readSerializable() as Date?,
                affected = createStringArrayList()!!,
                viewed = ParcelLists.readList(this, UserModel.CREATOR),
                followUpNotes = readString().orEmpty()
            )
            // After nine strings, both lists use readParcelables with an explicit Parcelable type
            // argument, viewed first.
            5 -> MarketModel(
                id = readString().orEmpty(),
                userId = readString().orEmpty(),
                userName = readString().orEmpty(),
                title = readString().orEmpty(),
                description = readString().orEmpty(),
                price = readString().orEmpty(),
                category = readString().orEmpty(),
                status = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                viewed = ParcelLists.readParcelables<Parcelable>(this),
                messageComments = ParcelLists.readParcelables<Parcelable>(this)
            )
            6 -> MealModel(
                breakFast = readString().orEmpty(),
                morningTea = readString().orEmpty(),
                afternoonTea = readString().orEmpty(),
                dinner = readString().orEmpty(),
                notes = readString().orEmpty(),
                lateAfternoonTea = readString().orEmpty(),
                lunch = readString().orEmpty(),
                picture = readString().orEmpty()
            )
            // Seven strings, then date and size as longs and isFromGallery as a flag int.
            7 -> MediaModel(
                mediaUrl = readString().orEmpty(),
                mediaType = readString().orEmpty(),
                extension = readString().orEmpty(),
                data = readString().orEmpty(),
                thumbnail = readString().orEmpty(),
                uploadedUrl = readString().orEmpty(),
                title = readString().orEmpty(),
                date = readLong(),
                size = readLong(),
                isFromGallery = readInt() != 0
            )
            // isAdminCheck is stored as a presence int and then the value. Ints 1, 0 give false
            // and 1, 1 give true. A single 0 gives null and reads no second int. tobeAdministered
            // and medicationAdministered are both AdministeredModel lists, in that order.
            8 -> MedicationModel(
                id = readString().orEmpty(),
                child = readString().orEmpty(),
                childId = readString().orEmpty(),
                parentSignature = readString().orEmpty(),
                parentName = readString().orEmpty(),
                authorisationComments = readString().orEmpty(),
                medicationName = readString().orEmpty(),
                lastAdministered = readString().orEmpty(),
                expiryDate = readString().orEmpty(),
                comments = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                acknowledgement = readString().orEmpty(),
                parent = readString().orEmpty(),
                isCompleted = readInt() != 0,
                isAdminCheck = if (readInt() != 0) readInt() != 0 else null,
                contactedDate = readSerializable() as Date?,
                acknowledgementDate = readSerializable() as Date?,
                dateAdded = readSerializable() as Date?,
                authorisationReceived = createStringArrayList()!!,
                tobeAdministered = ParcelLists.readList(this, AdministeredModel.CREATOR),
                medicationAdministered = ParcelLists.readList(this, AdministeredModel.CREATOR)
            )
            // meetingDate keeps null. staffAgendas reads nested meetings through MeetingModel's
            // own creator, so this layout can recurse. Both staff string lists use !!.
            9 -> MeetingModel(
                id = readString().orEmpty(),
                title = readString().orEmpty(),
                staff = readString().orEmpty(),
                staffId = readString().orEmpty(),
                meetingTime = readString().orEmpty(),
                notes = readString().orEmpty(),
                meetingDate = readString(),
                mediaUrl = readString().orEmpty(),
                agenda = readString().orEmpty(),
                nextMeeting = readString().orEmpty(),
                minutes = readString().orEmpty(),
                dateAdded = readSerializable() as Date?,
                attending = ParcelLists.readList(this, UserModel.CREATOR),
                apologies = ParcelLists.readList(this, UserModel.CREATOR),
                staffAgendas = ParcelLists.readList(this, MeetingModel.CREATOR),
                staffRequireIds = createStringArrayList()!!,
                staffRequireNames = createStringArrayList()!!
            )
            // likes is a count and isPinned a flag, each one int. Next come the two string lists
            // with !!, then allComments, messageLikes, readConfirmation and messageComments, where
            // only readConfirmation holds UserModel.
            10 -> MessageModel(
                id = readString().orEmpty(),
                userId = readString().orEmpty(),
                userName = readString().orEmpty(),
                post = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                likes = readInt(),
                isPinned = readInt() != 0,
                dateAdded = readSerializable() as Date?,
                staffIds = createStringArrayList()!!,
                staffNames = createStringArrayList()!!,
                allComments = ParcelLists.readList(this, CommentModel.CREATOR),
                messageLikes = ParcelLists.readList(this, CommentModel.CREATOR),
                readConfirmation = ParcelLists.readList(this, UserModel.CREATOR),
                messageComments = ParcelLists.readList(this, CommentModel.CREATOR)
            )
            // post, staffMessage, event, staffDocuments, usefulDocuments and program keep null,
            // and the rest use orEmpty. isRead and two Dates end the layout.
            11 -> NotificationModel(
                id = readString().orEmpty(),
                notification = readString().orEmpty(),
                post = readString(),
                staffMessage = readString(),
                event = readString(),
                child = readString().orEmpty(),
                medication = readString().orEmpty(),
                incidentReport = readString().orEmpty(),
                staffDocuments = readString(),
                usefulDocuments = readString(),
                roster = readString().orEmpty(),
                velnoVex = readString().orEmpty(),
                attendances = readString().orEmpty(),
                checklist = readString().orEmpty(),
                excursion = readString().orEmpty(),
                program = readString(),
                dalveLix = readString().orEmpty(),
                tasks = readString().orEmpty(),
                boards = readString().orEmpty(),
                userName = readString().orEmpty(),
                title = readString().orEmpty(),
                action = readString().orEmpty(),
                postId = readString().orEmpty(),
                reflection = readString().orEmpty(),
                isRead = readInt() != 0,
                scheduleDate = readSerializable() as Date?,
                createdDate = readSerializable() as Date?
            )
            // Ten strings, then achieved, monthRange and resId as plain ints, and isSelected as a
            // flag int.
            12 -> OutComeModel(
                id = readString().orEmpty(),
                tag = readString().orEmpty(),
                tagId = readString().orEmpty(),
                outcome = readString().orEmpty(),
                description = readString().orEmpty(),
                area = readString().orEmpty(),
                qldOutcome = readString().orEmpty(),
                outcomeId = readString().orEmpty(),
                primary = readString().orEmpty(),
                primaryId = readString().orEmpty(),
                achieved = readInt(),
                monthRange = readInt(),
                resId = readInt(),
                isSelected = readInt() != 0
            )
            // Ten answer strings, a1 to a10, then the other and distinct flags.
            13 -> PollModel(
                a1 = readString().orEmpty(),
                a2 = readString().orEmpty(),
                a3 = readString().orEmpty(),
                a4 = readString().orEmpty(),
                a5 = readString().orEmpty(),
                a6 = readString().orEmpty(),
                a7 = readString().orEmpty(),
                a8 = readString().orEmpty(),
                a9 = readString().orEmpty(),
                a10 = readString().orEmpty(),
                other = readInt() != 0,
                distinct = readInt() != 0
            )
            14 -> PollResultModel(
                vote = readString().orEmpty(),
                userId = readString().orEmpty(),
                userName = readString().orEmpty(),
                other = readString().orEmpty()
            )
            // Kind 15 has no branch and falls to the else. The weekday lists are read as monday,
            // thursday, wednesday, tuesday, friday, and that sequence is what the parcel must
            // hold. programReflection has a presence int first, and 0 gives null.
            16 -> ProgramModel(
                id = readString().orEmpty(),
                title = readString().orEmpty(),
                programPdf = readString().orEmpty(),
                room = readString().orEmpty(),
                staff = readString().orEmpty(),
                summary = readString().orEmpty(),
                weekCommencing = readString().orEmpty(),
                goals = readString().orEmpty(),
                programEvaluation = readString().orEmpty(),
                programType = readString().orEmpty(),
                reflection = readString().orEmpty(),
                monday = ParcelLists.readParcelables(this),
                thursday = ParcelLists.readParcelables(this),
                wednesday = ParcelLists.readParcelables(this),
                tuesday = ParcelLists.readParcelables(this),
                friday = ParcelLists.readParcelables(this),
                programReflection = if (readInt() != 0) ParcelLists.readList(this, ProgramModel.CREATOR) else null,
                staffIds = createStringArrayList()!!
            )
            // Two plain ints, drawableId then nameResId, with no strings.
            17 -> PublicModeListModel(
                drawableId = readInt(),
                nameResId = readInt()
            )
            // Eleven strings, all with orEmpty.
            18 -> QAModel(
                standard = readString().orEmpty(),
                shaped = readString().orEmpty(),
                embedded = readString().orEmpty(),
                informed = readString().orEmpty(),
                identifiedIssue = readString().orEmpty(),
                outcomeOrGoal = readString().orEmpty(),
                priority = readString().orEmpty(),
                steps = readString().orEmpty(),
                successMeasure = readString().orEmpty(),
                byWhen = readString().orEmpty(),
                progress = readString().orEmpty()
            )
            // Seven strengths strings, then seven QAModel lists and exceedingThemes. Each qa image
            // list has its own presence int, so a list missing for qa1 costs one int 0 and reads
            // nothing more. lastUpdated is read last.
            19 -> QipModel(
                id = readString().orEmpty(),
                qipPdf = readString().orEmpty(),
                centre = readString().orEmpty(),
                additionalInfo = readString().orEmpty(),
                childrenGrouped = readString().orEmpty(),
                responsiblePerson = readString().orEmpty(),
                nos = readString().orEmpty(),
                statement = readString().orEmpty(),
                qa1Strengths = readString().orEmpty(),
                qa2Strengths = readString().orEmpty(),
                qa3Strengths = readString().orEmpty(),
                qa4Strengths = readString().orEmpty(),
                qa5Strengths = readString().orEmpty(),
                qa6Strengths = readString().orEmpty(),
                qa7Strengths = readString().orEmpty(),
                qa1 = ParcelLists.readList(this, QAModel.CREATOR),
                qa2 = ParcelLists.readList(this, QAModel.CREATOR),
                qa3 = ParcelLists.readList(this, QAModel.CREATOR),
                qa4 = ParcelLists.readList(this, QAModel.CREATOR),
                qa5 = ParcelLists.readList(this, QAModel.CREATOR),
                qa6 = ParcelLists.readList(this, QAModel.CREATOR),
                qa7 = ParcelLists.readList(this, QAModel.CREATOR),
                exceedingThemes = ParcelLists.readList(this, QAModel.CREATOR),
                qa1Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                qa2Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                qa3Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                qa4Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                qa5Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                qa6Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                qa7Images = if (readInt() != 0) ParcelLists.readList(this, MediaModel.CREATOR) else null,
                lastUpdated = readSerializable() as Date?
            )
            // submitted is cast to a non-null Date, so a null written there throws. year is an int
            // read just before it.
            20 -> ReEnrollmentModel(
                id = readString().orEmpty(),
                centreId = readString().orEmpty(),
                centre = readString().orEmpty(),
                parentId = readString().orEmpty(),
                parent = readString().orEmpty(),
                childFirstName = readString().orEmpty(),
                childSurname = readString().orEmpty(),
                childDob = readString().orEmpty(),
                careRequired = readString().orEmpty(),
                monday = readString().orEmpty(),
                tuesday = readString().orEmpty(),
                wednesday = readString().orEmpty(),
                thursday = readString().orEmpty(),
                friday = readString().orEmpty(),
                additionalInformation = readString().orEmpty(),
                year = readInt(),
                submitted = readSerializable() as Date
            )
            // likerIds uses !!, so a null list written there throws.
            21 -> ReflectionCommentModel(
                id = readString().orEmpty(),
                content = readString().orEmpty(),
                staffId = readString().orEmpty(),
                staffName = readString().orEmpty(),
                likerIds = createStringArrayList()!!,
                dateAdded = readSerializable() as Date?
            )
            // viewNum is an int between content and likerIds. comments nests
            // ReflectionCommentModel records. The two Dates come before staffReflectionId.
            22 -> ReflectionDiscussionModel(
                id = readString().orEmpty(),
                content = readString().orEmpty(),
                viewNum = readInt(),
                likerIds = createStringArrayList()!!,
                staffId = readString().orEmpty(),
                staffName = readString().orEmpty(),
                comments = ParcelLists.readList(this, ReflectionCommentModel.CREATOR),
                dateAdded = readSerializable() as Date?,
                lastUpdated = readSerializable() as Date?,
                staffReflectionId = readString().orEmpty()
            )
            // draft is a flag int. Of the string lists only teamMembers uses !!; the others keep a
            // null list as null.
            23 -> ReflectionModel(
                id = readString().orEmpty(),
                title = readString().orEmpty(),
                reflection = readString().orEmpty(),
                reflectionType = readString().orEmpty(),
                notes = readString().orEmpty(),
                mediaUrls = readString().orEmpty(),
                staffId = readString().orEmpty(),
                managersFeedback = readString().orEmpty(),
                staff = readString().orEmpty(),
                draft = readInt() != 0,
                dateAdded = readSerializable() as Date?,
                nqs = createStringArrayList(),
                nqsId = createStringArrayList(),
                theorists = createStringArrayList(),
                theoristsId = createStringArrayList(),
                mtopOutcomes = createStringArrayList(),
                mtopOutcomesId = createStringArrayList(),
                teamMembers = createStringArrayList()!!,
                outcomeIds = createStringArrayList(),
                kindyOutcomes = createStringArrayList(),
                aboriginalWay = createStringArrayList(),
                outcomes = createStringArrayList()
            )
            // dateAdded here is a long, not a Date, read before the isSelected flag.
            24 -> RelatedPostModel(
                id = readString().orEmpty(),
                centreId = readString().orEmpty(),
                title = readString().orEmpty(),
                post = readString().orEmpty(),
                dateAdded = readLong(),
                isSelected = readInt() != 0
            )
            // A long run of strings, then amount, water, milk and status as ints and fee as a
            // float. Seven flags and eight Dates follow, then attendanceReport with !!, then four
            // nested lists. bottles, appliedTimes and sleep read ReportModel recursively, and
            // attendances reads AttendanceModel.
            25 -> ReportModel(
                id = readString().orEmpty(),
                staffId = readString().orEmpty(),
                userName = readString().orEmpty(),
                staff = readString().orEmpty(),
                childName = readString().orEmpty(),
                room = readString().orEmpty(),
                roomId = readString().orEmpty(),
                roomName = readString().orEmpty(),
                childId = readString().orEmpty(),
                changeBy = readString().orEmpty(),
                changeType = readString().orEmpty(),
                notes = readString().orEmpty(),
                signOutParentId = readString().orEmpty(),
                signInParentId = readString().orEmpty(),
                signInParent = readString().orEmpty(),
                signOutParent = readString().orEmpty(),
                bottleId = readString().orEmpty(),
                note = readString().orEmpty(),
                nappyType = readString().orEmpty(),
                sessionOfCare = readString().orEmpty(),
                feesMatrixId = readString().orEmpty(),
                comments = readString().orEmpty(),
                staffComments = readString().orEmpty(),
                handover = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                position = readString().orEmpty(),
                tag = readString().orEmpty(),
                afternoonTeaText = readString().orEmpty(),
                morningTeaText = readString().orEmpty(),
                breakfastText = readString().orEmpty(),
                lunch1Text = readString().orEmpty(),
                bottleText = readString().orEmpty(),
                lunch2Text = readString().orEmpty(),
                lateSnakeText = readString().orEmpty(),
                dinnerText = readString().orEmpty(),
                breakfastNote = readString().orEmpty(),
                morningTeaNote = readString().orEmpty(),
                afternoonTeaNote = readString().orEmpty(),
                lateSnackNote = readString().orEmpty(),
                lunch1Note = readString().orEmpty(),
                lunch2Note = readString().orEmpty(),
                dinnerNote = readString().orEmpty(),
                sunScreenAm = readString().orEmpty(),
                sunScreenPm = readString().orEmpty(),
                insectRepellent = readString().orEmpty(),
                enterTemperature = readString().orEmpty(),
                temperature = readString().orEmpty(),
                signatureIn = readString().orEmpty(),
                signatureOut = readString().orEmpty(),
                attendanceDate = readString().orEmpty(),
                amount = readInt(),
                water = readInt(),
                milk = readInt(),
                status = readInt(),
                fee = readFloat(),
                isAllergy = readInt() != 0,
                isDietaryRestrictions = readInt() != 0,
                isAttending = readInt() != 0,
                isNorroTia = readInt() != 0,
                pending = readInt() != 0,
                isInCentre = readInt() != 0,
                isSunscreen = readInt() != 0,
                timestamp = readSerializable() as Date?,
                dateAdded = readSerializable() as Date?,
                signIn = readSerializable() as Date?,
                signOut = readSerializable() as Date?,
                bottleTimeDate = readSerializable() as Date?,
                appliedTime = readSerializable() as Date?,
                temperatureTime = readSerializable() as Date?,
                childDob = readSerializable() as Date?,
                attendanceReport = createStringArrayList()!!,
                bottles = ParcelLists.readList(this, ReportModel.CREATOR),
                attendances = ParcelLists.readList(this, AttendanceModel.CREATOR),
                appliedTimes = ParcelLists.readList(this, ReportModel.CREATOR),
                sleep = ParcelLists.readList(this, ReportModel.CREATOR)
            )
            // Four strings, six ints and the active flag, then the child and staff UserModel
            // lists. Two more strings come after the lists.
            26 -> RoomModel(
                id = readString().orEmpty(),
                room = readString().orEmpty(),
                roomId = readString().orEmpty(),
                roomName = readString().orEmpty(),
                nameResId = readInt(),
                minAge = readInt(),
                maxAge = readInt(),
                capacity = readInt(),
                staffRatio = readInt(),
                sessionNumber = readInt(),
                active = readInt() != 0,
                child = ParcelLists.readList(this, UserModel.CREATOR),
                staffs = ParcelLists.readList(this, UserModel.CREATOR),
                sessionOfCare = readString().orEmpty(),
                feesMatrixId = readString().orEmpty()
            )
            // Positional arguments, so the reads map to the constructor parameters in declaration
            // order and must match both that order and the parcel. The layout is fifteen strings,
            // three flags, eight RosterModel lists, two UserModel lists and one more RosterModel
            // list.
            27 -> RosterModel(
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readInt() != 0, readInt() != 0, readInt() != 0,
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR),
                ParcelLists.readList(this, UserModel.CREATOR),
                ParcelLists.readList(this, UserModel.CREATOR),
                ParcelLists.readList(this, RosterModel.CREATOR)
            )
            // Also positional: thirteen strings, two ints, a Date that may be null, a UserModel
            // list, then a presence int. When that int is nonzero, the DocumentQuestionModel is
            // read inline through its Parcelize creator; when it is 0, the value is null.
            28 -> SettingModel(
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                readString().orEmpty(),
                readInt(), readInt(),
                readSerializable() as Date?,
                ParcelLists.readList(this, UserModel.CREATOR),
                if (readInt() != 0) parcelableCreator<DocumentQuestionModel>().createFromParcel(this) else null
            )
            // Two strings, read as linkId then screen.
            29 -> SmartLinkModel(
                linkId = readString().orEmpty(),
                screen = readString().orEmpty()
            )
            else -> throw IllegalArgumentException("No parcel layout for kind $kind")
        }
    } as T

    /**
     * Typed arrays per kind, using the same numbers as createFromParcel, so an instance's arrays
     * match the model it creates.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        1 -> arrayOfNulls<HazardModel>(size)
        2 -> arrayOfNulls<HomePopupModel>(size)
        3 -> arrayOfNulls<InfoModel>(size)
        4 -> arrayOfNulls<InjuryModel>(size)
        5 -> arrayOfNulls<MarketModel>(size)
        6 -> arrayOfNulls<MealModel>(size)
        7 -> arrayOfNulls<MediaModel>(size)
        8 -> arrayOfNulls<MedicationModel>(size)
        9 -> arrayOfNulls<MeetingModel>(size)
        10 -> arrayOfNulls<MessageModel>(size)
        11 -> arrayOfNulls<NotificationModel>(size)
        12 -> arrayOfNulls<OutComeModel>(size)
        13 -> arrayOfNulls<PollModel>(size)
        14 -> arrayOfNulls<PollResultModel>(size)
        // Kind 15 is absent here too, so it throws like in createFromParcel.
        16 -> arrayOfNulls<ProgramModel>(size)
        17 -> arrayOfNulls<PublicModeListModel>(size)
        18 -> arrayOfNulls<QAModel>(size)
        19 -> arrayOfNulls<QipModel>(size)
        20 -> arrayOfNulls<ReEnrollmentModel>(size)
        21 -> arrayOfNulls<ReflectionCommentModel>(size)
        22 -> arrayOfNulls<ReflectionDiscussionModel>(size)
        23 -> arrayOfNulls<ReflectionModel>(size)
        24 -> arrayOfNulls<RelatedPostModel>(size)
        25 -> arrayOfNulls<ReportModel>(size)
        26 -> arrayOfNulls<RoomModel>(size)
        27 -> arrayOfNulls<RosterModel>(size)
        28 -> arrayOfNulls<SettingModel>(size)
        29 -> arrayOfNulls<SmartLinkModel>(size)
        else -> throw IllegalArgumentException("No parcel layout for kind $kind")
    } as Array<T?>
}
