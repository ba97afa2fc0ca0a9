package crashreport

/** The crash reporter's controller as the uncaught exception handler reaches it. */
class ReportController(@JvmField val workers: CrashWorkers)
