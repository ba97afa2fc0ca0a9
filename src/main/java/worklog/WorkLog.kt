package worklog

/** WorkManager's log tags. */
object WorkLog {
    const val TAG: String = "WM-ConstraintTrkngWrkr"
}
