package attendance

/**
 * A report entity's attendance-report strings as the model keeps them: the same strings, in order,
 * in a new list.
 */
fun Array<String>.toAttendanceReportModel(): ArrayList<String> = toCollection(ArrayList())
