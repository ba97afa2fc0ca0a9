/*
 * Closeable database handle that can switch write-ahead logging and compile statements.
 */
package sqlite;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqliteDatabase extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);
    SupportSQLiteStatement compileStatement();
}
