package crashreport

/** Writes analytics events as breadcrumbs of the crash report session in [core]. */
class BreadcrumbHandler(@JvmField val core: CrashCore)
