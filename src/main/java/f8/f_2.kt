package f8

/** Reads the user's topics for a request ([b]). */
abstract class f_2 {
    abstract suspend fun b(request: a_2): Any?
}
