/*
 * Builds a ReportEntity from JSON with a plain Gson pass, then replaces two fields whose JSON
 * shape varies. "bottle" becomes a list of entities when it is an array, or a single string
 * otherwise. "bottletime" becomes a DateEntity, read either from a nested object or from a 12-hour
 * clock string. Each field is touched only when its key is present, so an absent key leaves
 * whatever the plain pass set.
 */
package app.report

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.ReportEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

// Reads "bottle" as either a list or a single value, and "bottletime" as either a date object or a time string
class ReportEntityDeserializer : JsonDeserializer<ReportEntity> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ReportEntity {
        // No adapter is registered on this Gson, so this pass fills fields by name and does not
        // call back into this deserializer.
        val source = Gson().fromJson<ReportEntity>(json, typeOfT)
        if (json.asJsonObject.has("bottle")) {
            if (json.asJsonObject.get("bottle").isJsonArray) {
                // Array elements are parsed with this deserializer registered, so each nested
                // entity gets the same bottle and bottletime handling.
                val gson = GsonBuilder()
                        .registerTypeAdapter(ReportEntity::class.java, ReportEntityDeserializer())
                        .create()
                source.bottles = gson.fromJson(json.asJsonObject.get("bottle"), ReportEntityListTokenA().type)
            } else {
                source.setBottle(json.asJsonObject.get("bottle").asString)
            }
        }
        if (json.asJsonObject.has("bottletime")) {
            if (json.asJsonObject.get("bottletime").isJsonObject) {
                source.bottleTimeDate = Gson().fromJson(json.asJsonObject.get("bottletime"), BaseEntity.DateEntity::class.java)
            } else {
                // A string that doesn't match the pattern is caught below and leaves
                // bottleTimeDate as the plain pass set it.
                try {
                    val timeStr = json.asJsonObject.get("bottletime").asString
                    // Locale.US lets AM/PM parse whatever the device locale. With no date part,
                    // "07:30:15 PM" parses to that time on the epoch day in the default time zone.
                    val format = SimpleDateFormat("hh:mm:ss a", Locale.US)
                    val date = format.parse(timeStr)
                    val dateEntity = BaseEntity().DateEntity(date!!.time)
                    source.bottleTimeDate = dateEntity
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
        return source
    }
}
