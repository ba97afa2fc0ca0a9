/*
 * Maps a roster record from JSON through Gson, which fills the privately set properties by
 * reflection rather than through callers. The type nests itself: each weekday list, shiftBidding
 * and rp hold further RosterEntity objects. The acknowledgement and leave keys are kept as raw
 * JsonElement values. Their getters turn them into UserEntity lists on every read.
 */
package au.com.dortelio.entity

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RosterEntity(id: String?, entities: List<BaseEntity>?) : BaseEntity(id, entities) {
    var session: String? = null
        private set
    var room: String? = null
        private set
    var start: String? = null
        private set
    var end: String? = null
        private set
    var monday: List<RosterEntity>? = null
        private set
    var tuesday: List<RosterEntity>? = null
        private set
    var wednesday: List<RosterEntity>? = null
        private set
    var thursday: List<RosterEntity>? = null
        private set
    var friday: List<RosterEntity>? = null
        private set
    var saturday: List<RosterEntity>? = null
        private set
    var sunday: List<RosterEntity>? = null
        private set
    var day: String? = null
        private set
    var lunch: String? = null
        private set
    var staff: String? = null
        private set

    /**
     * Unlike most properties here, weekStarting can also be set by callers.
     */
    @SerializedName("weekstarting")
    var weekStarting: String? = null
    var shift: String? = null
        private set
    var qualifications: String? = null
        private set
    var comments: String? = null
        private set

    @SerializedName("asthma")
    var isAsthma = false
        private set

    @SerializedName("anaphylaxis")
    var isAnaphylaxis = false
        private set

    @SerializedName("firstaid")
    var isFirstAid = false
        private set

    @SerializedName("roomid")
    var roomId: String? = null
        private set

    @SerializedName("staffid")
    var staffId: String? = null
        private set

    @SerializedName("staffname")
    var staffName: String? = null
        private set

    /**
     * Typed as JsonElement so any JSON shape under this key is accepted without failing the roster
     * parse; the acknowledgement getter decides what to keep.
     */
    @SerializedName("acknowledgement")
    private var acknowledgementElement: JsonElement? = null

    @SerializedName("leave")
    private var leaveElement: JsonElement? = null

    @SerializedName("notes")
    var notes: String? = null
        private set

    @SerializedName("shiftbidding")
    var shiftBidding: List<RosterEntity>? = ArrayList()
    var rp: List<RosterEntity>? = ArrayList()

    val acknowledgement: ArrayList<UserEntity>
        get() {
            // A value that is not a JSON array, such as an object or a number, skips parsing and
            // yields an empty list. Any parse failure, such as array items that don't fit
            // UserEntity, also yields an empty list. A fresh list is built on each call, so
            // changes to a returned list never reach this entity.
            if (acknowledgementElement is JsonArray) {
                try {
                    // The anonymous TypeToken subclass keeps the ArrayList<UserEntity> element
                    // type that erasure would otherwise drop.
                    val listType: Type = object : TypeToken<ArrayList<UserEntity>>() {}.type
                    return Gson().fromJson<ArrayList<UserEntity>>(
                        acknowledgementElement,
                        listType
                    )
                } catch (ignored: Exception) {
                }
            }
            return ArrayList<UserEntity>()
        }
    val leaves: ArrayList<UserEntity>
        get() {
            // Same conversion and empty-list fallbacks as acknowledgement, applied to the leave
            // key.
            if (leaveElement is JsonArray) {
                try {
                    val listType: Type = object : TypeToken<ArrayList<UserEntity>>() {}.type
                    return Gson().fromJson<ArrayList<UserEntity>>(
                        leaveElement,
                        listType
                    )
                } catch (ignored: Exception) {
                }
            }
            return ArrayList<UserEntity>()
        }
}
