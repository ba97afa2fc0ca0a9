package crashreport

/** The crash reporter's workers; [common] runs its general work. */
class CrashWorkers(@JvmField val common: CrashWorker)
