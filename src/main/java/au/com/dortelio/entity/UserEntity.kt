/*
 * Holds one person's record as Gson maps it from server JSON, with fields for accounts, staff,
 * parents, children, rooms and visitors on a single class. Instances come from Gson through the
 * no-argument constructor, from an info string, or from a stored DbAccountModel whose
 * assignedChildren JSON is parsed here. Display text falls through three sources: a string
 * resource id, an explicit name, then first name and surname joined. Date of birth is kept raw and
 * turned into a DateEntity only when read.
 */
package au.com.dortelio.entity

import android.content.Context
import app.model.DbAccountModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * id and isChecked, which clone copies, are not declared here, so they come from BaseEntity.
 */
class UserEntity : BaseEntity, Cloneable {

    @SerializedName("emailaddress")
    val emailAddress: String = ""

    @SerializedName("usi")
    val usi: String = ""

    /**
     * A stored name always wins; when it is null the getter joins the parts, so firstName "Ann"
     * with surname null gives "Ann null", and both null give "null null".
     */
    var name: String? = null
        get() = field ?: String.format(Locale.US, "%s %s", firstName, surname)


    
    /**
     * Defaults to an empty list rather than null, so callers can iterate without a null check.
     */
    var rooms: List<RoomEntity> = ArrayList()

    /**
     * When set, getDisplayName shows this string resource instead of name.
     */
    var resNameId: Int? = null

    @SerializedName("roomid")
    var roomId: String? = null

    @SerializedName("userid")
    var userId: String? = null

    var password: String? = null

    @SerializedName("usertype")
    var userType: String? = null

    @SerializedName("surname")
    var surname: String? = null

    @SerializedName("firstname")
    var firstName: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("stafftype")
    var staffType: String? = null

    @SerializedName("rprank")
    var rpRank: Int = 0

    @SerializedName("postapprover")
    var isPostApprover: Boolean = false

    @SerializedName("centre")
    var centre: String? = null

    @SerializedName("centreid")
    var centreId: String? = null

    var alias: String? = null
    var location: String? = null

    @SerializedName("assignedchildren")
    var assignedChildren: List<UserEntity>? = null

    var authState: String? = null

    /** Why a PIN lookup found no one (no_children, no_children_attending_today, invalid_pin). */
    @SerializedName("errorcode")
    var errorCode: String? = null

    @SerializedName("developer")
    var developer: Boolean = false

    constructor() : super()

    @Throws(CloneNotSupportedException::class)
    override fun clone(): UserEntity {
        // The copy is built by hand, so only id, surname, isChecked, firstName and name carry
        // over; every other field keeps its default.
        super.clone()
        val obj = UserEntity()
        obj.id = this.id
        obj.surname = this.surname
        obj.isChecked = isChecked
        obj.firstName = this.firstName
        // Reading name through its getter stores the derived "first surname" text, so the clone's
        // name stays fixed even if its firstName is changed later.
        obj.name = this.name
        return obj
    }

    /**
     * Kotlin runs all property initializers before this body, so the null default on info below
     * does not undo this assignment.
     */
    constructor(info: String) : super() {
        this.info = info
    }

    var info: String? = null

    constructor(user: DbAccountModel) : super() {
        // id is copied only when the stored model has one, so a missing id leaves the inherited
        // default in place.
        user.id?.let { this.id = it }
        this.password = user.password
        this.userType = user.userType
        this.surname = user.surName
        this.firstName = user.firstName
        this.username = user.username
        this.token = user.token
        this.email = user.email
        this.staffType = user.staffType
        this.rpRank = user.rpRank
        this.isPostApprover = user.isPostApprover
        this.centre = user.centre
        this.centreId = user.centreId
        this.alias = user.alias
        this.location = user.location
        // The TypeToken keeps the List<UserEntity> element type that plain generics would erase,
        // so Gson builds UserEntity items rather than maps.
        val type = object : TypeToken<List<UserEntity>>() {}.type
        var obj: List<UserEntity>? = null
        try {
            obj = Gson().fromJson<List<UserEntity>>(user.assignedChildren, type)
        } catch (e: Exception) {
            // A malformed children string is only logged, so assignedChildren ends up null instead
            // of the constructor failing.
            e.printStackTrace()
        }
        this.assignedChildren = obj
        this.authState = user.authState
        this.developer = user.isDeveloper
    }

    /**
     * Gson reads either "parentid" or "id" into this field and writes it back as "parentid".
     */
    @SerializedName(alternate = ["id"], value = "parentid")
    var parentId: String? = null

    @SerializedName(alternate = ["parent"], value = "parentname")
    var parentName: String? = null
    val suburb: String? = null

    @SerializedName("postcode")
    val postCode: String? = null
    val state: String? = null
    val address: String? = null
    val profile: String? = null
    val phone: String? = null
    val homePhone: String? = null

    @SerializedName("incentre")
    val isInCentre: Boolean = false

    @SerializedName("ispresent")
    val isPresent: Boolean = false

    @SerializedName("issignedoff")
    val isSignedOff: Boolean = false

    @SerializedName("childdetails")
    val childDetails: String? = null

    @SerializedName("medicalqualifications")
    var medicalQualifications: List<String>? = null
    val day: Int = 0

    @SerializedName(alternate = ["ContactNo"], value = "contactno")
    val contactNo: String? = null

    @SerializedName("workphone")
    val workPhone: String? = null

    @SerializedName("footagesocialmedia")
    val isFootageSocialMedia: Boolean = false

    @SerializedName("statusdate")
    val statusDate: DateEntity? = null

    @SerializedName(alternate = ["Status"], value = "status")
    val status: String? = null

    @SerializedName("dateadded")
    val dateAdded: DateEntity? = null
    val crn: String? = null

    @SerializedName("startdate")
    var startDate: DateEntity? = null

    @SerializedName("contactnoprivate")
    val isContactNoPrivate: Boolean = false

    @SerializedName("severemedicalcondition")
    val severeMedicalCondition: String? = null

    @SerializedName("position")
    val position: String? = null
    val wwcc: String? = null
    val user: String? = null
    val company: String? = null
    val organisation: String? = null

    @SerializedName("taxid")
    val taxId: String? = null

    @SerializedName("visitorpicture")
    val visitorPicture: String? = null

    @SerializedName("accountname")
    val accountName: String? = null

    @SerializedName("bankbsb")
    val bankBsb: String? = null

    @SerializedName("bankaccount")
    val bankAccount: String? = null

    @SerializedName("socialmedia")
    val isSocialMedia: Boolean = false

    @SerializedName("nopost")
    val isNoPost: Boolean = false

    @SerializedName("emergencycontact")
    val emergencyContact: String? = null

    @SerializedName("emergencycontactno")
    val emergencyContactNo: String? = null

    /**
     * Accepts both "roomname" and "room" keys, so either response shape fills roomName.
     */
    @SerializedName(alternate = ["room"], value = "roomname")
    var roomName: String? = null

    @SerializedName("roomid2")
    val roomId2: String? = null

    @SerializedName("roomname2")
    val roomName2: String? = null

    /**
     * With no annotation, Gson matches this field on the key "isRoomObject" itself.
     */
    var isRoomObject: Boolean = false

    @SerializedName(alternate = ["StaffId"], value = "staffid")
    var staffId: String? = null

    @SerializedName(alternate = ["StaffName"], value = "staffname")
    val staffName: String? = null

    /**
     * Unannotated day flags such as this one match keys spelled with the "is" prefix, while the
     * "alt" flags are annotated with keys that drop it.
     */
    val isMonday: Boolean = false

    @SerializedName("mondayalt")
    val isMondayAlt: Boolean = false

    @SerializedName("monday2alt")
    val isMonday2Alt: Boolean = false

    val isTuesday: Boolean = false

    @SerializedName("tuesdayalt")
    val isTuesdayAlt: Boolean = false

    @SerializedName("tuesday2alt")
    val isTuesday2Alt: Boolean = false

    val isWednesday: Boolean = false

    @SerializedName("wednesdayalt")
    val isWednesdayAlt: Boolean = false

    @SerializedName("wednesday2alt")
    val isWednesday2Alt: Boolean = false

    val isThursday: Boolean = false

    @SerializedName("thursdayalt")
    val isThursdayAlt: Boolean = false

    @SerializedName("thursday2alt")
    val isThursday2Alt: Boolean = false

    val isFriday: Boolean = false

    @SerializedName("fridayalt")
    val isFridayAlt: Boolean = false

    @SerializedName("friday2alt")
    val isFriday2Alt: Boolean = false

    val isMonday2: Boolean = false

    val isTuesday2: Boolean = false

    val isWednesday2: Boolean = false

    val isThursday2: Boolean = false

    val isFriday2: Boolean = false

    val relationship: String? = null

    var child: String? = null

    var childId: String? = null
    val reason: String? = null

    @SerializedName("attending")
    val isAttending: Boolean = false

    @SerializedName("permission")
    val permissions: List<ChildPermissionEntity>? = null
    val parents: List<UserEntity>? = null
    val tags: List<OutcomeEntity>? = null

    /**
     * Bookings arrive as a JSON object keyed by string, each value parsed as a RoomEntity.
     */
    @SerializedName("bookings")
    val booking: Map<String, RoomEntity>? = null

    @SerializedName("datetime")
    val datetime: DateEntity? = null

    @SerializedName("photoid")
    val photoId: String? = null

    @SerializedName("allergies")
    val isAllergies: Boolean = false

    @SerializedName("allergiesdescription")
    val allergiesDescription: String? = null

    @SerializedName("nappyrashcream")
    val isNappyRashCream: Boolean = false

    @SerializedName("medication")
    val isMedication: Boolean = false

    @SerializedName("nextofkin")
    val nextOfKin: String? = null

    @SerializedName("nappytype")
    val nappyType: String? = null

    @SerializedName("staff")
    val staff: String? = null

    @SerializedName("picture")
    val picture: String? = null

    var nappy: String? = null

    var nappyTime: String? = null

    var sleep: List<SleepReportRecordEntity>? = null

    var children: List<ReportEntity>? = null

    @SerializedName("qualification")
    var qualification: String? = null

    @SerializedName("registeredpositions")
    var registeredPositions: List<String>? = null

    @SerializedName("title")
    var title: String? = null

    /**
     * Resolution order: a resource id from the Context first, then name, which itself falls back
     * to the joined first name and surname.
     */
    fun getDisplayName(ctx: Context): String? {
        val resNameId = this.resNameId
        if (resNameId != null) {
            return ctx.getString(resNameId)
        }
        return name
    }

    /**
     * Typed Any so Gson can store whatever JSON shape arrives; for an Object field it gives a
     * String, a Double for numbers, or a map for objects.
     */
    private var dob: Any? = null

    // dob arrives as a date string, epoch millis, or a map whose first value holds the millis
    fun getDob(): Any? {
        if (dob == null) {
            return null
        }

        // Only the date part is parsed, in US locale, so a string carrying a time or another
        // layout fails to parse.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var value: Long = 0
        if (dob is String) {
            try {
                value = df.parse(dob as String).time
            } catch (e: ParseException) {
                // An unparseable string is reported as the current time, not as null.
                value = System.currentTimeMillis()
            }

        } else if (dob is Double) {
            // Gson reads JSON numbers as Double, so this branch handles epoch millis; any
            // fractional part is dropped.
            value = (dob as Double).toLong()
        } else if (dob is Long) {
            value = (dob as Long).toLong()
        } else {
            // Every other type is treated as a map; a non-map throws ClassCastException and an
            // empty map throws on the index below.
            @Suppress("UNCHECKED_CAST")
            val temp = (dob as Map<String, Double>)
            var values = temp.values.toTypedArray()

            // Takes the first value in the map's iteration order as the millis, so a map holding
            // one numeric entry works.
            value = values[0].toLong()

        }
        // Each read builds a new DateEntity from the millis, so callers get a fresh object rather
        // than the stored raw value.
        return DateEntity(value)
    }

    override fun toString(): String {
        // The name getter never yields null, so this returns the stored or joined name text rather
        // than the literal "null".
        return name.toString()
    }
}
