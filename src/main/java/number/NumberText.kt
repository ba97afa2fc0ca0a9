package number

/** The number the text holds, or 0.0 when it is null, empty or not a number. */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0
