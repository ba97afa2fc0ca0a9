package sqlite;

import config.SqliteConfiguration;

/**
 * Opens a database for the given configuration; the returned handle is Closeable.
 */
public interface SqliteOpenHelperFactory {
    SqliteDatabase open(SqliteConfiguration configuration);
}
