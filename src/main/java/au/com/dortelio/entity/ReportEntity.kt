/*
 * Holds one report record that Gson fills from JSON. The record can describe a child's attendance,
 * sign-in and sign-out, meals, bottles, sleep, temperature checks, fees or a change-log entry.
 * Meal and bottle amounts are stored as text. The Double getters parse that text through
 * parseDouble, and the paired setters accept either raw text or a Double that they format to
 * match. Nested lists hold further ReportEntity rows, so one object can carry a whole day's
 * entries.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ReportEntity : BaseEntity, Cloneable {
	/**
	 * Builds a change-log entry from the change type, the person who made the change and the time.
	 * Every other field keeps its default.
	 */
	constructor(changeType: String, changeBy: String, timestamp: BaseEntity.DateEntity) : super() {
		this.changeType = changeType
		this.changeBy = changeBy
		this.timestamp = timestamp
	}

	constructor() : super()

	/**
	 * Builds a blank row for one child. Milk and water start at 0 and the meal texts start as "",
	 * so every meal getter reads 0.0 because "" fails to parse. The bottle and late-snack texts
	 * stay null, which parseDouble also turns into 0.0.
	 */
	constructor(child: String?, childId: String?, isAttending: Boolean) : super() {
		this.milk = 0
		this.water = 0
		this.lunch1Text = ""
		this.lunch2Text = ""
		this.child = child
		this.breakfastText = ""
		this.morningTeaText = ""
		this.afternoonTeaText = ""
		this.dinnerText = ""
		this.childId = childId
		this.isAttending = isAttending
	}

	/**
	 * Gson skips transient fields by default, so this flag and isHeader are never read from or
	 * written to JSON and stay local to the app.
	 */
	@Transient
	var isRoomObject: Boolean = false

	var status = 0
	var position: String? = null
	/**
	 * With a private setter, only this class, or Gson through reflection, can assign the value;
	 * other code can only read it.
	 */
	var isWake: Boolean = false
		private set

	var notes: String? = null
		private set

	@SerializedName("username")
	var userName: String? = null

	@SerializedName("childid")
	var childId: String? = null

	@SerializedName("staffid")
	var staffId: String? = null

	@SerializedName("signin")
	var signIn: BaseEntity.DateEntity? = null
		private set

	@SerializedName("signout")
	var signOut: BaseEntity.DateEntity? = null
		private set

	@SerializedName("attending")
	var isAttending: Boolean = false
		private set

	var timestamp: BaseEntity.DateEntity? = null

	@SerializedName("changetype")
	var changeType: String? = null

	@SerializedName("changeby")
	var changeBy: String? = null
	var enterTemperature: String? = null
	val temperature: String = ""

	@SerializedName("temperaturetime")
	var temperatureTime: BaseEntity.DateEntity? = null
		private set

	@SerializedName("checkby")
	var checkBy: String? = null
		private set

	/**
	 * Gson accepts either "Milk" or "milk" when reading, but always writes "Milk". The same rule
	 * applies to every field below that lists an alternate name.
	 */
	@SerializedName(value = "Milk", alternate = ["milk"])
	var milk: Int = 0

	@SerializedName(value = "Water", alternate = ["water"])
	var water: Int = 0

	@SerializedName(value = "Amount", alternate = ["amount"])
	var amount = 0

	@SerializedName("dateadded")
	var dateAdded: BaseEntity.DateEntity? = null
		private set

	@SerializedName("tag")
	var tag: String? = null

	@SerializedName("incentre")
	var isInCentre = false
		private set

	@SerializedName("mediaurl")
	var mediaUrl: String? = null
		private set

	@SerializedName("roomid")
	var roomId: String? = null

	@SerializedName("childdob")
	var childDob: BaseEntity.DateEntity? = null
		private set

	@SerializedName("dietaryrestrictions")
	var isDietaryRestrictions: Boolean? = null

	@SerializedName("roomname")
	var roomName: String? = null

	@SerializedName("appliedtime")
	var appliedTime: BaseEntity.DateEntity? = null

	@SerializedName("allergies")
	var isAllergies: Boolean = false
		private set

	@SerializedName("allergy")
	var isAllergy: Boolean? = null

	@SerializedName("sunscreen")
	var isSunscreen: Boolean = false
		private set

	@SerializedName("signaturein")
	var signatureIn: String? = null

	@SerializedName("signatureout")
	var signatureOut: String? = null
		private set

	@SerializedName("norrotia")
	var isNorroTia: Boolean = false
		private set

	var bottleTimeDate: BaseEntity.DateEntity? = null

	/**
	 * Gson matches key names case-sensitively, so "Id" fills postId and "id" fills bottleId.
	 */
	@SerializedName("Id")
	var postId: String? = null

	@SerializedName(value = "id")
	var bottleId: String? = null
		private set

	@SerializedName(value = "centreid")
	var centreId: String? = null

	@SerializedName("feesmatrixid")
	var feesMatrixId: String? = null
		private set

	@SerializedName(value = "fee")
	var fee: Float? = null
		private set

	@SerializedName(value = "sessionofcare")
	var sessionOfCare: String? = null
		private set

	@SerializedName(value = "BottleTime")
	var bottleTime: String? = null

	@SerializedName("handover")
	var handover: String? = null
		private set

	var comments: String? = null
	var centre: String? = null
	var room: String? = null
	var staff: String? = null

	@SerializedName("staffcomments")
	var staffComments: String? = null
		private set

	@SerializedName(value = "signinparent")
	var signInParent: String? = null
		private set

	@SerializedName(value = "signinparentid")
	var signInParentId: String? = null
		private set

	@SerializedName(value = "signoutparent")
	var signOutParent: String? = null
		private set

	@SerializedName(value = "signoutparentid")
	var signOutParentId: String? = null
		private set

	@SerializedName(value = "SunscreenAm", alternate = ["sunscreenam"])
	var sunScreenAm: String? = null

	@SerializedName(value = "InsectRepellent", alternate = ["insectrepellent"])
	var insectRepellent: String? = null

	@SerializedName(value = "BreakfastNote", alternate = ["breakfastnote"])
	var breakfastNote: String? = null

	@SerializedName(value = "MorningTeaNote", alternate = ["morningteanote"])
	var morningTeaNote: String? = null

	@SerializedName(value = "AfternoonTeaNote", alternate = ["afternoonteanote"])
	var afternoonTeaNote: String? = null

	@SerializedName("pending")
	var pending: Boolean? = null

	@SerializedName(value = "Note", alternate = ["note"])
	var note: String? = null

	@SerializedName("nappytype")
	var nappyType: String? = null

	@SerializedName(value = "Lunch1Note", alternate = ["lunch1note"])
	var lunch1Note: String? = null

	@SerializedName(value = "Lunch2Note", alternate = ["lunch2note"])
	var lunch2Note: String? = null

	@SerializedName(value = "SunscreenPm", alternate = ["sunscreenpm"])
	var sunScreenPm: String? = null

	@SerializedName(value = "DinnerNote", alternate = ["dinnernote"])
	var dinnerNote: String? = null

	@SerializedName(value = "LateSnackNote", alternate = ["latesnacknote"])
	var lateSnackNote: String? = null

	/**
	 * Raw bottle amount. The bottle getter parses it and both setBottle overloads write it.
	 */
	@SerializedName("igooo")
	var bottleText: String? = null
		private set

	@SerializedName(value = "Lunch1", alternate = ["lunch1"])
	var lunch1Text: String? = null
		private set

	@SerializedName(value = "Lunch2", alternate = ["lunch2"])
	var lunch2Text: String? = null
		private set


	var child: String? = null

	@SerializedName(value = "Breakfast", alternate = ["breakfast"])
	var breakfastText: String? = null
		private set

	/**
	 * Each instance starts with its own array of five empty strings. A clone shares that array
	 * with the original.
	 */
	var attendanceReport = arrayOf("", "", "", "", "")

	@SerializedName(value = "MorningTea", alternate = ["morningtea"])
	var morningTeaText: String? = null
		private set

	@SerializedName(value = "AfternoonTea", alternate = ["afternoontea"])
	var afternoonTeaText: String? = null
		private set

	@SerializedName(value = "LateSnack", alternate = ["latesnack"])
	var lateSnakeText: String? = null
		private set

	@SerializedName(value = "Dinner", alternate = ["dinner"])
	var dinnerText: String? = null
		private set

	/**
	 * These nested rows are usually ReportEntity objects of the same shape. A clone holds the same
	 * list references as the original, so changing a list through one object is seen by the other.
	 */
	var appliedTimes: List<ReportEntity>? = null
	var bottles: List<ReportEntity>? = null
	var attendances: ArrayList<AttendanceEntity>? = null
	var sleep: ArrayList<ReportEntity>? = null
		private set

	@SerializedName("attendancedate")
	var attendanceDate: String? = null

	@SerializedName("FedById")
	var fedById: String? = null

	/**
	 * Each read parses the current text again. For example, "2.5" gives 2.5, "YES" gives 1.0, and
	 * "abc" or null gives 0.0.
	 */
	val bottle: Double
		get() = parseDouble(bottleText)
	val lateSnake: Double
		get() = parseDouble(lateSnakeText)
	val dinner: Double
		get() = parseDouble(dinnerText)
	val breakfast: Double
		get() = parseDouble(breakfastText)
	val morningTea: Double
		get() = parseDouble(morningTeaText)
	val afternoonTea: Double
		get() = parseDouble(afternoonTeaText)
	val lunch1: Double
		get() = parseDouble(lunch1Text)
	val lunch2: Double
		get() = parseDouble(lunch2Text)

	@Transient
	var isHeader: Boolean = false

	fun setBottle(bottleText: String?) {
		this.bottleText = bottleText
	}

	fun setLateSnake(lateSnakeText: String?) {
		this.lateSnakeText = lateSnakeText
	}

	fun setBreakfast(breakfastText: String?) {
		this.breakfastText = breakfastText
	}

	fun setMorningTea(morningTeaText: String?) {
		this.morningTeaText = morningTeaText
	}

	fun setLunch1(lunch1Text: String?) {
		this.lunch1Text = lunch1Text
	}

	fun setLunch2(lunch2Text: String?) {
		this.lunch2Text = lunch2Text
	}

	fun setAfternoonTea(afternoonTeaText: String?) {
		this.afternoonTeaText = afternoonTeaText
	}

	fun setDinner(dinnerText: String?) {
		this.dinnerText = dinnerText
	}

	/**
	 * The String setters store the text as given. These Double setters format with at most one
	 * decimal, no grouping and a '.' separator, so 2.0 becomes "2" and 1234.56 becomes "1234.6".
	 */
	fun setBottle(text: Double) {
		// Using US symbols makes the text always use '.', whatever the device locale. Without
		// them, a locale that uses ',' would produce "2,5", which parseDouble would then read back
		// as 0.0.
		this.bottleText = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setLateSnake(text: Double) {
		this.lateSnakeText = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setBreakfast(text: Double) {
		this.breakfastText = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setMorningTea(text: Double) {
		this.morningTeaText = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setLunch1(text: Double) {
		this.lunch1Text = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setLunch2(text: Double) {
		this.lunch2Text = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setAfternoonTea(text: Double) {
		this.afternoonTeaText = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	fun setDinner(text: Double) {
		this.dinnerText = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(text)
	}

	// "yes" counts as 1, unparsable or missing values as 0
	private fun parseDouble(text: String?): Double {
		// Starts at 0.0, and that value is returned whenever parsing fails.
		var value = 0.0
		// The match ignores case, so "Yes" and "YES" also count as 1.
		if (text != null && text.equals("yes", ignoreCase = true)) {
			value = 1.0
		} else {
			try {
				// When text is null, the !! throws, and the catch below turns that into 0.0. An
				// empty or non-numeric string throws NumberFormatException and gives 0.0 the same
				// way. "NaN" and negative numbers do parse, and pass through unchanged.
				value = text!!.toDouble()
			} catch (ignored: Exception) {
			}

		}
		return value
	}

	/**
	 * Because the class implements Cloneable, a call that reaches Object.clone does not throw.
	 * Callers must cast the Any result back to ReportEntity.
	 */
	@Throws(CloneNotSupportedException::class)
	override fun clone(): Any {
		return super.clone()
	}
}
