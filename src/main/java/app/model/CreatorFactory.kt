/*
 * Rebuilds eleven model types from a Parcel with a single Creator class. Reads happen strictly in
 * sequence, so one read too many or too few shifts every field after it and can make a later cast
 * or !! fail. newArray uses the same kind numbers, so an instance makes arrays of the same model
 * it creates. Kinds 0 to 4 and 13 to 18 have layouts; any other kind throws
 * IllegalArgumentException from both methods. The result is cast unchecked to T, so a T that
 * differs from the kind's model is not caught here.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import au.com.dortelio.domain.model.ChildPermissionModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.SmsGroupModel
import au.com.dortelio.domain.model.SmsUserModel
import au.com.dortelio.domain.model.SunscreenReportAppliedModel
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.domain.model.UIProductVariant
import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.domain.model.VacantShiftModel
import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.domain.model.YouTubeFeedModel
import java.util.Date
import parcels.ParcelLists

/**
 * One Parcelable.Creator shared by the models from SmsGroupModel to YouTubeFeedModel: kind picks the
 * model, and each branch reads the fields back in the order that model's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class CreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * with makes the Parcel the implicit receiver, so the bare readString, readInt and
     * readSerializable calls read from source. Named arguments are evaluated in the order they are
     * written, not in the constructor's parameter order, so the written order is the read order.
     */
    override fun createFromParcel(source: Parcel): T = with(source) {
        when (kind) {
            // Four SmsUserModel lists in a row, read as booked, attending, everyone and staff.
            // Each uses ParcelLists.readList with SmsUserModel's creator.
            0 -> SmsGroupModel(
                booked = ParcelLists.readList(this, SmsUserModel.CREATOR),
                attending = ParcelLists.readList(this, SmsUserModel.CREATOR),
                everyone = ParcelLists.readList(this, SmsUserModel.CREATOR),
                staff = ParcelLists.readList(this, SmsUserModel.CREATOR)
            )
            // readString().orEmpty() turns a null written string into an empty one, so these
            // fields never hold null after the round trip.
            1 -> SmsUserModel(
                type = readString().orEmpty(),
                userId = readString().orEmpty(),
                phone = readString().orEmpty(),
                name = readString().orEmpty()
            )
            // readSerializable returns the written Date or null, and the cast to Date? keeps the
            // null.
            2 -> SunscreenReportAppliedModel(
                recordId = readString().orEmpty(),
                roomName = readString().orEmpty(),
                attendanceDate = readString().orEmpty(),
                appliedById = readString().orEmpty(),
                staff = readString().orEmpty(),
                appliedTime = readSerializable() as Date?
            )
            // Inside apply, this is the new model, so the Parcel has to be passed as this@with.
            // The bare readInt reaches the Parcel through the outer receiver. The flag is one int:
            // 0 gives false, and any other value gives true.
            3 -> SunscreenReportModel().apply {
                ownSunscreen = readInt() != 0
                // The applied records come after the flag, so the flag's int must be consumed
                // first.
                sunscreen = ParcelLists.readList(this@with, SunscreenReportAppliedModel.CREATOR)
            }
            // Fifteen strings, all with orEmpty, read in the order written here.
            4 -> TimeSheetModel(
                staffId = readString().orEmpty(),
                staffName = readString().orEmpty(),
                rosterIn = readString().orEmpty(),
                rosterOut = readString().orEmpty(),
                rosterHours = readString().orEmpty(),
                checkInTime = readString().orEmpty(),
                checkOutTime = readString().orEmpty(),
                fromInOut = readString().orEmpty(),
                checkInOutTime = readString().orEmpty(),
                checkInOutStatus = readString().orEmpty(),
                reportDate = readString().orEmpty(),
                dayOfWeek = readString().orEmpty(),
                lunch = readString().orEmpty(),
                leaveType = readString().orEmpty(),
                notes = readString().orEmpty()
            )
            // Kinds 5 to 12 have no branch; they reach the else and throw.
            13 -> UIProductVariant(
                price = readString().orEmpty(),
                currencyName = readString().orEmpty(),
                id = readString().orEmpty()
            )
            // Twelve OutComeModel lists. The last one is copied into a new ArrayList, so unRights
            // gets an ArrayList whatever list type readList returns.
            14 -> UploadTagModel(
                aboriginalWays = ParcelLists.readList(this, OutComeModel.CREATOR),
                phoenixCups = ParcelLists.readList(this, OutComeModel.CREATOR),
                nqs = ParcelLists.readList(this, OutComeModel.CREATOR),
                theorists = ParcelLists.readList(this, OutComeModel.CREATOR),
                learningOutcomes = ParcelLists.readList(this, OutComeModel.CREATOR),
                principlesPractices = ParcelLists.readList(this, OutComeModel.CREATOR),
                developmentalMilestones = ParcelLists.readList(this, OutComeModel.CREATOR),
                mtopOutcome = ParcelLists.readList(this, OutComeModel.CREATOR),
                qldKindergartenOutcomes = ParcelLists.readList(this, OutComeModel.CREATOR),
                veyldfs = ParcelLists.readList(this, OutComeModel.CREATOR),
                montessori = ParcelLists.readList(this, OutComeModel.CREATOR),
                unRights = ArrayList(ParcelLists.readList(this, OutComeModel.CREATOR))
            )
            // The longest layout. It reads strings first, then day as an int and the boolean flags
            // as one int each. For example, ints 1 and 0 give isAllergies = true and isInCentre =
            // false. Three Dates, the nested tag, child and room lists and two string lists
            // follow. Both string lists use !!, so a null list written there throws. Then come the
            // sleep records, permissions, startDate and, last, attendanceId.
            15 -> UserModel(
                id = readString().orEmpty(),
                staffId = readString().orEmpty(),
                userId = readString().orEmpty(),
                username = readString().orEmpty(),
                userType = readString().orEmpty(),
                staffName = readString().orEmpty(),
                staffType = readString().orEmpty(),
                title = readString().orEmpty(),
                firstName = readString().orEmpty(),
                surname = readString().orEmpty(),
                child = readString().orEmpty(),
                childId = readString().orEmpty(),
                token = readString().orEmpty(),
                parentId = readString().orEmpty(),
                parentName = readString().orEmpty(),
                roomId = readString().orEmpty(),
                roomName = readString().orEmpty(),
                roomId2 = readString().orEmpty(),
                roomName2 = readString().orEmpty(),
                info = readString().orEmpty(),
                nappy = readString().orEmpty(),
                nappyTime = readString().orEmpty(),
                nappyType = readString().orEmpty(),
                staff = readString().orEmpty(),
                allergiesDescription = readString().orEmpty(),
                result = readString().orEmpty(),
                severeMedicalCondition = readString().orEmpty(),
                relationship = readString().orEmpty(),
                phone = readString().orEmpty(),
                workPhone = readString().orEmpty(),
                homePhone = readString().orEmpty(),
                photoId = readString().orEmpty(),
                visitorPicture = readString().orEmpty(),
                status = readString().orEmpty(),
                crn = readString().orEmpty(),
                position = readString().orEmpty(),
                centreId = readString().orEmpty(),
                centre = readString().orEmpty(),
                profile = readString().orEmpty(),
                state = readString().orEmpty(),
                suburb = readString().orEmpty(),
                address = readString().orEmpty(),
                postCode = readString().orEmpty(),
                emailAddress = readString().orEmpty(),
                emergencyContact = readString().orEmpty(),
                emergencyContactNo = readString().orEmpty(),
                nextOfKin = readString().orEmpty(),
                taxId = readString().orEmpty(),
                bankBsb = readString().orEmpty(),
                bankAccount = readString().orEmpty(),
                contactNo = readString().orEmpty(),
                usi = readString().orEmpty(),
                qualification = readString().orEmpty(),
                organisation = readString().orEmpty(),
                wwcc = readString().orEmpty(),
                reason = readString().orEmpty(),
                company = readString().orEmpty(),
                user = readString().orEmpty(),
                accountName = readString().orEmpty(),
                name = readString().orEmpty(),
                day = readInt(),
                isAllergies = readInt() != 0,
                isInCentre = readInt() != 0,
                isNoPost = readInt() != 0,
                isNappyRashCream = readInt() != 0,
                isMedication = readInt() != 0,
                isAttending = readInt() != 0,
                isSocialMedia = readInt() != 0,
                isFootageSocialMedia = readInt() != 0,
                isContactNoPrivate = readInt() != 0,
                isMonday = readInt() != 0,
                isMondayAlt = readInt() != 0,
                isMonday2 = readInt() != 0,
                isMonday2Alt = readInt() != 0,
                isTuesday = readInt() != 0,
                isTuesdayAlt = readInt() != 0,
                isTuesday2 = readInt() != 0,
                isTuesday2Alt = readInt() != 0,
                isWednesday = readInt() != 0,
                isWednesdayAlt = readInt() != 0,
                isWednesday2 = readInt() != 0,
                isWednesday2Alt = readInt() != 0,
                isThursday = readInt() != 0,
                isThursdayAlt = readInt() != 0,
                isThursday2 = readInt() != 0,
                isThursday2Alt = readInt() != 0,
                isFriday = readInt() != 0,
                isFridayAlt = readInt() != 0,
                isFriday2 = readInt() != 0,
                isFriday2Alt = readInt() != 0,
                statusDate = readSerializable() as Date?,
                dob = readSerializable() as Date?,
                datetime = readSerializable() as Date?,
                tags = ParcelLists.readList(this, OutComeModel.CREATOR),
                children = ParcelLists.readList(this, ReportModel.CREATOR),
                rooms = ParcelLists.readList(this, RoomModel.CREATOR),
                registeredPositions = createStringArrayList()!!,
                medicalQualifications = createStringArrayList()!!,
                sleep = MutableList(readInt()) {
                    // sleep is stored as a count followed by the records inline.
                    // MutableList(readInt()) reads the count first, then runs this block once per
                    // index in order, each time reading four strings and a Date. A count of 2
                    // consumes ten values after the count. Only the second string keeps null.
                    SleepReportRecordModel(
                        readString().orEmpty(), readString(), readString().orEmpty(),
                        readString().orEmpty(), readSerializable() as Date?
                    )
                },
                permissions = ParcelLists.readList(this, ChildPermissionModel.CREATOR),
                startDate = readSerializable() as Date?,
                attendanceId = readString().orEmpty()
            )
            // date is cast to a non-null Date, so a null written there throws instead of giving
            // null. isShiftBid is the only flag and is read last.
            16 -> VacantShiftModel(
                id = readString().orEmpty(),
                date = readSerializable() as Date,
                weekStarting = readString().orEmpty(),
                staffId = readString().orEmpty(),
                staff = readString().orEmpty(),
                shift = readString().orEmpty(),
                start = readString().orEmpty(),
                end = readString().orEmpty(),
                roomId = readString().orEmpty(),
                room = readString().orEmpty(),
                isShiftBid = readInt() != 0
            )
            // Eighteen strings, all with orEmpty: the centre and parent fields, then five fields
            // each for child 1 and child 2, then additionalInformation.
            17 -> WaitListModel(
                centre = readString().orEmpty(),
                centreId = readString().orEmpty(),
                phone = readString().orEmpty(),
                email = readString().orEmpty(),
                parentSurName = readString().orEmpty(),
                parentFirstName = readString().orEmpty(),
                relationship = readString().orEmpty(),
                child1Days = readString().orEmpty(),
                child1Age = readString().orEmpty(),
                child1SurName = readString().orEmpty(),
                child1FirstName = readString().orEmpty(),
                child1Gender = readString().orEmpty(),
                child2Days = readString().orEmpty(),
                child2Age = readString().orEmpty(),
                child2SurName = readString().orEmpty(),
                child2FirstName = readString().orEmpty(),
                child2Gender = readString().orEmpty(),
                additionalInformation = readString().orEmpty()
            )
            // views is read as an int and average as a double after the four strings. These widths
            // must match what was written, or the bytes after them are misread.
            18 -> YouTubeFeedModel(
                id = readString().orEmpty(),
                title = readString().orEmpty(),
                url = readString().orEmpty(),
                videoId = readString().orEmpty(),
                views = readInt(),
                average = readDouble()
            )
            else -> throw IllegalArgumentException("No parcel layout for kind $kind")
        }
    } as T

    /**
     * Makes a typed array per model, so Parcel code gets the right element type. The kinds here
     * are the same set createFromParcel handles.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<SmsGroupModel>(size)
        1 -> arrayOfNulls<SmsUserModel>(size)
        2 -> arrayOfNulls<SunscreenReportAppliedModel>(size)
        3 -> arrayOfNulls<SunscreenReportModel>(size)
        4 -> arrayOfNulls<TimeSheetModel>(size)
        // No arrays for kinds 5 to 12 either; they fall to the else as in createFromParcel.
        13 -> arrayOfNulls<UIProductVariant>(size)
        14 -> arrayOfNulls<UploadTagModel>(size)
        15 -> arrayOfNulls<UserModel>(size)
        16 -> arrayOfNulls<VacantShiftModel>(size)
        17 -> arrayOfNulls<WaitListModel>(size)
        18 -> arrayOfNulls<YouTubeFeedModel>(size)
        else -> throw IllegalArgumentException("No parcel layout for kind $kind")
    } as Array<T?>
}
