package app.result

/** A call's response had no body though its type is declared non-null. */
typealias NullBodyException = kotlin.KotlinNullPointerException
