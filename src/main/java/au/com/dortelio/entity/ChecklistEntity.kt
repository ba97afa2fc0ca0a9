/*
 * Gson model of one checklist entry that nests child checklists and sign-off entries of the same
 * type, so a response can be read as a tree.
 */
package au.com.dortelio.entity

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

class ChecklistEntity : BaseEntity() {

    @SerializedName("answertype")
    val answerType: String? = null

    @SerializedName("centre")
    val centre: String? = null

    @SerializedName("centreid")
    val centreId: String? = null

    /**
     * No annotation, so Gson matches the JSON key checklist as written; each entry is another
     * ChecklistEntity.
     */
    val checklist: List<ChecklistEntity>? = null

    var uploadSignUrl: String? = null

    /**
     * Starts as an empty string rather than null when no value is set.
     */
    var group = ""

    @SerializedName("dateadded")
    val dateAdded: BaseEntity.DateEntity? = null

    var due: String? = null

    var inputBitmap: Bitmap? = null

    val item: String? = null

    @SerializedName("listtype")
    val listType: String? = null

    @SerializedName("mediaurl")
    val mediaUrl: String? = null

    @SerializedName("signoff")
    val signOff: List<ChecklistEntity>? = null

    @SerializedName("staffname")
    val staffName: String? = null

    val status: String? = null

    var value: String? = null

}
