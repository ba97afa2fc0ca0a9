package crashreport

/** The crash reporter's core: when it started, its workers and the breadcrumb log. */
class CrashCore(@JvmField val workers: CrashWorkers) {
    @JvmField val startTime: Long = System.currentTimeMillis()
    @JvmField val breadcrumbs = ArrayList<Pair<Long, String>>()
}
