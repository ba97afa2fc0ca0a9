package app.holder

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable statement on a WorkManager table; [kind] picks it (16: delete the tags of a work
 * spec).
 */
class WorkStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        16 -> "DELETE FROM worktag WHERE work_spec_id=?"
        else -> throw IllegalStateException("No statement for kind $kind")
    }
}
