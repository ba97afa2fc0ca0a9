package app.holder

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkTag

/**
 * Inserts rows of a WorkManager table; [kind] picks the table (6: work tags, a tag per work
 * spec, ignoring duplicates).
 */
class WorkInsertAdapter(database: RoomDatabase, @JvmField val kind: Int) :
    EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        6 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
        else -> throw IllegalStateException("No insert for kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            6 -> {
                val tag = entity as WorkTag
                statement.bindString(1, tag.tag)
                statement.bindString(2, tag.workSpecId)
            }
        }
    }
}
