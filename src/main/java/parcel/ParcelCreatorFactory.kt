/*
 * One Parcelable.Creator class whose kind, fixed at construction, selects which of fifteen model
 * layouts createFromParcel reads and which typed array newArray makes. Each branch must read
 * exactly the values, in the same order and with the same primitive types, that the chosen model
 * wrote, or every later read in the parcel is shifted. Both methods throw IllegalArgumentException
 * for a kind with no branch, and both results are cast to T without a check, so T has to match the
 * kind.
 */
package parcel

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.AvailableCentreModel
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.BaseReportModel
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.CalendarRvspModel
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.NorroTiaModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import java.util.Date
import parcels.ParcelLists

/**
 * One Parcelable.Creator shared by the models from AdministeredModel to DayAvailabilityModel: kind picks the
 * model, and each branch reads the fields back in the order that model's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * with(source) makes each read call act on the parcel, and every read moves the parcel's
     * position on. Kotlin evaluates named arguments in the order they are written, so moving a
     * line inside a constructor call changes the read order.
     */
    override fun createFromParcel(source: Parcel): T = with(source) {
        when (kind) {
            // Eight strings; orEmpty turns a null that was written into an empty string, so these
            // fields never come back as null.
            8 -> AdministeredModel(
                method = readString().orEmpty(),
                time = readString().orEmpty(),
                dosage = readString().orEmpty(),
                dateTime = readString().orEmpty(),
                staffName = readString().orEmpty(),
                staffSignature = readString().orEmpty(),
                witness = readString().orEmpty(),
                witnessSignature = readString().orEmpty()
            )
            // A boolean travels as an int: any nonzero value reads as true. Dates come through
            // readSerializable, and a written null stays null.
            9 -> AttendanceModel(
                isAttending = readInt() != 0,
                signInPerson = readString().orEmpty(),
                signInPersonId = readString().orEmpty(),
                signatureIn = readString().orEmpty(),
                signOutPerson = readString().orEmpty(),
                signOutPersonId = readString().orEmpty(),
                signatureOut = readString().orEmpty(),
                signInTime = readSerializable() as Date?,
                signOutTime = readSerializable() as Date?
            )
            // Four strings, in the order the model wrote them.
            10 -> AvailableCentreModel(
                centreId = readString().orEmpty(),
                centreName = readString().orEmpty(),
                staffId = readString().orEmpty(),
                staffName = readString().orEmpty()
            )
            // The id here is read as an int, unlike the string ids of the other models; the child
            // list is read between the id and the expanded flag.
            11 -> BaseModel(
                groupTitle = readString().orEmpty(),
                id = readInt(),
                childList = ParcelLists.readParcelables<Parcelable>(this),
                initiallyExpanded = readInt() != 0
            )
            // Seven strings come first, then the date.
            12 -> BaseReportModel(
                id = readString().orEmpty(),
                firstName = readString().orEmpty(),
                surname = readString().orEmpty(),
                roomId = readString().orEmpty(),
                room = readString().orEmpty(),
                roomName = readString().orEmpty(),
                attendanceDate = readString().orEmpty(),
                date = readSerializable() as Date?
            )
            // The long id sits between the strings and the lists; each list is read with the
            // creator of its own element type, so boards nest inside boards.
            13 -> BoardModel(
                id = readString().orEmpty(),
                name = readString().orEmpty(),
                creator = readString().orEmpty(),
                creatorId = readString().orEmpty(),
                description = readString().orEmpty(),
                relevance = readString().orEmpty(),
                boardId = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                listId = readString().orEmpty(),
                longId = readLong(),
                staff = ParcelLists.readList(this, UserModel.CREATOR),
                boardList = ParcelLists.readList(this, BoardModel.CREATOR),
                cardOnList = ParcelLists.readList(this, BoardModel.CREATOR),
                dateAdded = readSerializable() as Date?,
                dueDate = readSerializable() as Date?
            )
            // Five strings only.
            14 -> BookingRoomModel(
                roomId = readString().orEmpty(),
                roomName = readString().orEmpty(),
                feesMatrix = readString().orEmpty(),
                sessionOfCare = readString().orEmpty(),
                room = readString().orEmpty()
            )
            // The read order is a long, an int, six int flags, two dates, then the room list and
            // the reply list.
            15 -> CalendarModel(
                id = readString().orEmpty(),
                day = readString().orEmpty(),
                title = readString().orEmpty(),
                description = readString().orEmpty(),
                picture = readString().orEmpty(),
                time = readLong(),
                eventType = readInt(),
                isValid = readInt() != 0,
                isSun = readInt() != 0,
                isToday = readInt() != 0,
                hasEvent = readInt() != 0,
                isCentreClosed = readInt() != 0,
                isRsvpReq = readInt() != 0,
                startDate = readSerializable() as Date?,
                endDate = readSerializable() as Date?,
                rooms = ParcelLists.readList(this, RoomModel.CREATOR),
                rvsp = ParcelLists.readList(this, CalendarRvspModel.CREATOR)
            )
            // The date lies between two strings, and the reply code is an int read last.
            16 -> CalendarRvspModel(
                parentId = readString().orEmpty(),
                name = readString().orEmpty(),
                rvspTime = readSerializable() as Date?,
                attending = readString().orEmpty(),
                rsvp = readInt()
            )
            // The fee is a float; feesMatrixId is the one string read without orEmpty, so it may
            // be null.
            17 -> NorroTiaModel(
                id = readString().orEmpty(),
                roomId = readString().orEmpty(),
                formName = readString().orEmpty(),
                attendanceDate = readString().orEmpty(),
                roomName = readString().orEmpty(),
                excursion = readString().orEmpty(),
                excursionsId = readString().orEmpty(),
                formBuildersId = readString().orEmpty(),
                fee = readFloat(),
                sessionOfCare = readString().orEmpty(),
                feesMatrixId = readString()
            )
            // Seven strings in a row.
            18 -> CasualModel(
                id = readString().orEmpty(),
                child = readString().orEmpty(),
                childId = readString().orEmpty(),
                status = readString().orEmpty(),
                roomName = readString().orEmpty(),
                roomId = readString().orEmpty(),
                attendanceDate = readString().orEmpty()
            )
            // uploadSignUrl stays nullable; the bitmap is read with Bitmap's class loader, and
            // both nested lists hold CheckListModel again.
            19 -> CheckListModel(
                id = readString().orEmpty(),
                listType = readString().orEmpty(),
                status = readString().orEmpty(),
                staffName = readString().orEmpty(),
                due = readString().orEmpty(),
                group = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                item = readString().orEmpty(),
                answerType = readString().orEmpty(),
                value = readString().orEmpty(),
                uploadSignUrl = readString(),
                dateAdded = readSerializable() as Date?,
                inputBitmap = readParcelable(Bitmap::class.java.classLoader),
                signOff = ParcelLists.readList(this, CheckListModel.CREATOR),
                checklist = ParcelLists.readList(this, CheckListModel.CREATOR)
            )
            // The list of users who liked the comment is read last.
            24 -> CommentModel(
                id = readString().orEmpty(),
                comment = readString().orEmpty(),
                staffId = readString().orEmpty(),
                staff = readString().orEmpty(),
                username = readString().orEmpty(),
                userId = readString().orEmpty(),
                userType = readString().orEmpty(),
                mediaUrl = readString().orEmpty(),
                user = readString().orEmpty(),
                dateAdded = readSerializable() as Date?,
                likedBy = ParcelLists.readList(this, UserModel.CREATOR)
            )
            // The smallest layout: just two strings.
            25 -> ConfigModel(
                id = readString().orEmpty(),
                name = readString().orEmpty()
            )
            // An int flag comes before the nested model: nonzero means a NorroTiaModel follows and
            // is read inline, zero means null and nothing more is read for that field.
            // createStringArrayList gives null for a list written as null, and the !! then throws.
            26 -> DayAvailabilityModel(
                id = readString().orEmpty(),
                day = readString().orEmpty(),
                time = readLong(),
                vacancy = readInt(),
                fee = readFloat(),
                isSun = readInt() != 0,
                isValid = readInt() != 0,
                isPassDay = readInt() != 0,
                isHasEvent = readInt() != 0,
                isSelected = readInt() != 0,
                isHasForm = readInt() != 0,
                norroTia = if (readInt() != 0) NorroTiaModel.CREATOR.createFromParcel(this) else null,
                bookedChildIds = createStringArrayList()!!
            )
            else -> throw IllegalArgumentException("No parcel layout for kind $kind")
        }
    } as T

    /**
     * Follows the same kind mapping as createFromParcel, giving a null-filled array of the model's
     * own type; kinds 20 to 23, like any other unlisted kind, throw.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        8 -> arrayOfNulls<AdministeredModel>(size)
        9 -> arrayOfNulls<AttendanceModel>(size)
        10 -> arrayOfNulls<AvailableCentreModel>(size)
        11 -> arrayOfNulls<BaseModel>(size)
        12 -> arrayOfNulls<BaseReportModel>(size)
        13 -> arrayOfNulls<BoardModel>(size)
        14 -> arrayOfNulls<BookingRoomModel>(size)
        15 -> arrayOfNulls<CalendarModel>(size)
        16 -> arrayOfNulls<CalendarRvspModel>(size)
        17 -> arrayOfNulls<NorroTiaModel>(size)
        18 -> arrayOfNulls<CasualModel>(size)
        19 -> arrayOfNulls<CheckListModel>(size)
        24 -> arrayOfNulls<CommentModel>(size)
        25 -> arrayOfNulls<ConfigModel>(size)
        26 -> arrayOfNulls<DayAvailabilityModel>(size)
        else -> throw IllegalArgumentException("No parcel layout for kind $kind")
    } as Array<T?>
}
