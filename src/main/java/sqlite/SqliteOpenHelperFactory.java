/*
 * Opens a database handle from a SupportSQLiteOpenHelper configuration.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface SqliteOpenHelperFactory {
    SqliteDatabase open(SupportSQLiteOpenHelper.Configuration configuration);
}
