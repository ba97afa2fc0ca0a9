/*
 * Mutable pair of an attendance id and its signature string.
 */
package app.attendance

data class UpdateAttendanceResult(
    var id: String = "",
    var signature: String = ""
)
