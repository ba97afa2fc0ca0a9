/*
 * Wraps Room's pooled RoomSQLiteQuery so callers can bind arguments and run it as a
 * SupportSQLiteQuery, forwarding every call to the wrapped query.
 */
package room

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A pooled query with bound arguments (Room's RoomSQLiteQuery, argument count first). */
class SqlQuery private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery {
    override val sql: String get() = query.sql
    override val argCount: Int get() = query.argCount

    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    fun bindNull(index: Int) = query.bindNull(index)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    /**
     * Hands the wrapped query back to Room's pool, so this SqlQuery must not be bound or run
     * afterwards.
     */
    fun release() = query.release()

    companion object {
        // Takes the argument count first, then swaps the order for Room's acquire(sql, count).
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): SqlQuery =
            SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
