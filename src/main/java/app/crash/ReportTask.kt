package app.crash

/** The crash reporter's pending report work, with its [manager]. */
class ReportTask(@JvmField val manager: CrashReportManager)
