/*
 * Holds one bar's value, color, display text, title and tag.
 */
package app.barchart

data class BarChartModel(
    var barValue : Int = 0,
    val barColor : Int = 0,
    var barTextValue : String = "",
    var barTextTitle : String = "",
    var barTag : String = ""
)
