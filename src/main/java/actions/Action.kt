package actions

/** A step run for its result ([run]). */
interface Action {
    fun run(): Any?
}
