package app.report.nappy

import java.io.File

/** A crash report queued for sending: its id and the file it was read from. */
class CrashReport(@JvmField val reportId: String, @JvmField val reportFile: File)
