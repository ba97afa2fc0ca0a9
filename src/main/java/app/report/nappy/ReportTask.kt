package app.report.nappy

import java.util.concurrent.Callable

/** Work that gives the next task of the report sending chain. */
class ReportTask(private val work: Callable<Any?>) {
    fun call(): Any? = work.call()
}
