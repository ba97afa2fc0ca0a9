/*
 * Base for the Gson-mapped entities: server id, error and result fields, and grouping state for
 * expandable lists. A group is named by a string resource id or a plain title, with children in
 * childList. Nested DateEntity renders epoch timestamps as dates or relative ages, and IdClass
 * holds the parsed id.
 */
package au.com.dortelio.entity

import android.content.Context
import android.text.format.DateFormat
import app.di.StringResources
import com.google.gson.annotations.SerializedName
import expandable.ExpandableItem
import java.io.Serializable

open class BaseEntity(
    private val isInitiallyExpanded: Boolean = false
) : Serializable, ExpandableItem {
    @SerializedName("_id")
    private var idClass: IdClass? = null
    @SerializedName("error_count")
    var errorCount: Int? = null
    @SerializedName("error_list")
    var errorList: List<String>? = null
    var resGroupTitleId: Int? = null
    var groupTitle: String? = null

    /**
     * Builds a group header whose children are the given entities; a null list keeps the empty
     * default.
     */
    constructor(groupTitle: String?, list: List<BaseEntity>?) : this() {
        this.groupTitle = groupTitle
        if (list != null) childList = list as ArrayList<BaseEntity>
    }

    constructor(title: String, checked: Boolean) : this() {
        groupTitle = title
        isChecked = checked
    }

    var result: String? = null
    var message: String? = null
        private set

    /**
     * Transient, so Gson and Java serialization skip the children and the checked state.
     */
    @Transient
    var childList: ArrayList<BaseEntity> = arrayListOf()

    @Transient
    var isChecked = false

    open fun getDisplayGroupTitle(ctx: Context): String? {
        return if (resGroupTitleId != null) {
            ctx.getString(resGroupTitleId!!)
        } else {
            groupTitle
        }
    }

    /**
     * Reads the nested "_id" object, giving "" when none was parsed; the setter wraps the value in
     * a new IdClass.
     */
    open var id: String
        get() = idClass?.getOId() ?: ""
        set(value) {
            idClass = if (value == null) {
                null
            } else {
                IdClass(value)
            }
        }

    override fun isInitiallyExpanded(): Boolean {
        return isInitiallyExpanded
    }

    /**
     * The resource id as text wins, e.g. 42 gives "42"; otherwise the title, or "" when both are
     * null.
     */
    override fun itemId(): String? {
        return if (resGroupTitleId != null) resGroupTitleId.toString() else if (groupTitle == null) "" else groupTitle
    }

    companion object {
        private const val MINUTE_MILLIS = 60 * 1000
        private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
        private const val SECOND_MILLIS = 1000
    }

    inner class DateEntity(
        @SerializedName("\$date")
        var date: Long
    ) : BaseEntity() {

        fun getDateString(format: String?): String {
            return DateFormat.format(format, date).toString()
        }

        fun getTimeAgo(ctx: Context): String? {
            // Values this small are taken to be in seconds rather than milliseconds
            if (date < 1000000000000L) {
                // Overwrites date in place, so e.g. 1700000000 becomes 1700000000000 for this and
                // later calls.
                date *= 1000
            }
            val now = System.currentTimeMillis()

            return if (date > now || date <= 0) {
                null
            } else {
                val diff = now - date
                // E.g. 90000 ms gives "1" plus the minute string, 7200000 ms gives "2" plus the
                // hours string; a day or more gives a weekday and date.
                when {
                    diff < MINUTE_MILLIS -> ctx.getString(StringResources.just_now)
                    diff < HOUR_MILLIS -> {
                        (diff / MINUTE_MILLIS).toInt().toString() + ctx.getString(StringResources.a_minute_ago)
                    }
                    diff < 24 * HOUR_MILLIS -> {
                        (diff / HOUR_MILLIS).toInt().toString() + ctx.getString(StringResources.hours_ago)
                    }
                    else -> getDateString("EEE, MMM dd")
                }
            }
        }

    }

    inner class IdClass(
        @SerializedName("\$oid")
        private val oId: String
    ) : BaseEntity() {

        fun getOId(): String {
            return oId
        }

    }
}
