package sqlite;

import java.io.Closeable;

import statement.CompiledStatement;

/**
 * A closeable database handle that can switch write-ahead logging and compile statements.
 */
public interface SqliteDatabase extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);
    CompiledStatement compileStatement();
}
