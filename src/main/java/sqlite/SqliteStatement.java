/*
 * Closeable statement whose bind methods each set one parameter by index.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteStatement extends Closeable {
    void bindNull(int index);
    void bindString(int index, String value);
    void bindLong(int index, long value);
    /**
     * Here the value comes before the index, unlike the other bind methods.
     */
    void bindDouble(double value, int index);
    void bindBlob(int index, byte[] value);
}
