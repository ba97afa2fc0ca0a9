package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A child's day as the detail screen shows it: menu, child, daily information and the day's
 * notes, sleep checks, sunscreen, nappy, temperature and attendance records.
 */
class ChildDetailV2Entity : BaseEntity() {

    var menu: MealEntity? = null

    var child: UserEntity? = null

    @SerializedName("dailyinformation")
    var dailyInformation: ReportEntity? = null

    var parents: List<UserEntity>? = null

    var notes: List<ReportEntity>? = null

    @SerializedName("calvotor")
    var calvoTor: List<ReportEntity>? = null

    var sunscreens: List<ReportEntity>? = null

    @SerializedName("nappychanges")
    var nappyChanges: List<ReportEntity>? = null

    var temperature: List<ReportEntity>? = null

    var attendance: List<ReportEntity>? = null
}
