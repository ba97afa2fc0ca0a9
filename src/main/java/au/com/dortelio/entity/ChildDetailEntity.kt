package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A child's detail page: the child and the day's notes and nappy changes.
 */
class ChildDetailEntity : BaseEntity() {

    var child: UserEntity? = null

    var notes: List<ReportEntity>? = null

    @SerializedName("nappychanges")
    var nappyChanges: List<ReportEntity>? = null
}
