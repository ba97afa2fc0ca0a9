package remote

/** Work whose result a task completes with: compute() gives the value, or throws. */
fun interface TaskSource {
    fun compute(): Any?
}
