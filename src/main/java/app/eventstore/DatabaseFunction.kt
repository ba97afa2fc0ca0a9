package app.eventstore

/** Work on an open database; [applyToDatabase] gets the database and gives the result. */
fun interface DatabaseFunction {
    fun applyToDatabase(input: Any?): Any?
}
