/*
 * Stores transport events and dropped-event counts in SQLite through the helper's writable
 * database. execute wraps a section in one transaction, loadEvents rebuilds EventInternal rows for
 * one backend context, and recordDropped keeps a running count per log source and reason.
 */
package app.eventstore

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.metrics.DropReason
import app.telemetry.encoders.TransportContext
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EventInternal

/**
 * The transport event store: events by backend context and priority, and the counts of dropped
 * events by reason.
 */
class LogDatabase(private val helper: SQLiteOpenHelper, @JvmField val config: Config) {

    /** The store's limits. */
    class Config(@JvmField val loadBatchSize: Int)

    fun database(): SQLiteDatabase = helper.writableDatabase

    /** Runs [section] in one transaction of the store's database and gives its result. */
    fun execute(section: app.sync.GuardedSection): Any? {
        val db = database()
        // The transaction is marked successful only after the section returns; if it throws,
        // endTransaction rolls the work back and the exception passes on to the caller.
        db.beginTransaction()
        try {
            val result = section.execute()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /** Up to [limit] events of [context], oldest first. */
    fun loadEvents(database: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<EventEntry> {
        val events = ArrayList<EventEntry>()
        // The context is found by a subquery on backend name and priority, with the priority
        // matched by its enum ordinal as text; limit becomes the query's LIMIT clause.
        val cursor = database.query(
            "events",
            arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"),
            "context_id = (SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?)",
            arrayOf(context.backendName, context.priority.ordinal.toString()),
            null, null, null, limit.toString()
        )
        cursor.use {
            while (it.moveToNext()) {
                val event = EventInternal.builder()
                    .setTransportName(it.getString(1))
                    .setEventMillis(it.getLong(2))
                    .setUptimeMillis(it.getLong(3))
                    .setEncodedPayload(EncodedPayload(Encoding.of(it.getString(4) ?: "proto"), it.getBlob(5)))
                    .apply { if (!it.isNull(6)) setCode(it.getInt(6)) }
                    .build()
                // Column 0 is the row id, kept with the event so callers can refer back to the
                // stored row.
                events.add(EventEntry(it.getLong(0), context, event))
            }
        }
        return events
    }

    /** Adds [count] to the dropped events of [logSource] for [reason]. */
    fun recordDropped(count: Long, reason: DropReason, logSource: String) {
        val db = database()
        val args = arrayOf(logSource, reason.ordinal.toString())
        // Inserts a zero count for the pair unless the insert is ignored, so the update below has
        // a row to add to: for a new pair with count 3, the row goes 0 then 3.
        db.execSQL(
            "INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
            args
        )
        db.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            arrayOf(count, logSource, reason.ordinal)
        )
    }

    /**
     * An empty id list gives "()".
     */
    companion object {
        /** "(1,2,3)" for the ids 1, 2 and 3. */
        @JvmStatic
        fun toIdList(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}
