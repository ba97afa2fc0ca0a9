package crashreport

/** Writes one breadcrumb ([message] at [elapsed] ms) to the core's log; [kind] is the write's role. */
class BreadcrumbWrite(
    private val core: CrashCore,
    private val elapsed: Long,
    private val message: String,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        synchronized(core.breadcrumbs) { core.breadcrumbs.add(elapsed to message) }
    }
}
