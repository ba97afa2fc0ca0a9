package app.settings

/** The crash reporter's app settings. */
class AppSettings(@JvmField val reportsEnabled: Boolean)
