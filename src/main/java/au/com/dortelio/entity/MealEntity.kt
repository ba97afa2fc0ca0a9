/*
 * Holds meal entries by time of day, plus notes and a picture, as nullable strings that Gson fills
 * from the JSON keys named in SerializedName.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Only lunch and picture have defaults, so a Kotlin caller may omit just those two and must pass
 * every other argument, even if it is null.
 */
data class MealEntity(
    @SerializedName("breakfast") val breakFast: String?,
    @SerializedName("morningtea") val morningTea: String?,
    @SerializedName("afternoontea") val afternoonTea: String?,
    @SerializedName("dinner") val dinner: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("lateafternoontea") val lateAfternoonTea: String?,

    @SerializedName("lunch") val lunch: String? = null,
    @SerializedName("picture") val picture: String? = null,
) : BaseEntity()
