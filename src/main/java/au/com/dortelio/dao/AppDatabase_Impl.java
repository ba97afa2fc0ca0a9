/*
 * Implements the Room database over the single table tblAccount. createOpenHelper plugs a
 * SchemaDelegate, given this database, into Room's open helper, and onSchemaOpened then starts
 * change tracking. accountDao lazily builds one shared AppDao bound to this database.
 * clearAllTables empties the table, then checkpoints the write-ahead log and vacuums.
 */
package au.com.dortelio.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localdb.AppDao;

import schema.SchemaDelegate;


public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in accountDao sees a fully built AppDao published by another
     * thread.
     */
    public volatile AppDao accountDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Empty shadow-table and view maps: only writes to tblAccount notify observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "tblAccount");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the schema identity values RoomOpenHelper compares with those stored
        // in the opened file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(this), "2fcc05cf90816ce0f15ffc6fdb8aae5f", "f81365f8087cae21dbe89ff632c1a5a1");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        // The factory from the configuration builds the real helper, so the SQLite implementation
        // is whatever the database builder supplied.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations; a fresh empty list is returned on every call.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // AppDao is registered as needing no type converters.
        hashMap.put(AppDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, since the delete, checkpoint and vacuum block on disk
        // I/O.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `tblAccount`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // In finally so the log is checkpointed even if the delete threw; the returned cursor
            // is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the schema delegate when the database opens: keeps the open database and starts
     * change tracking on it, so that account queries observed as flows see later writes.
     */
    public final void onSchemaOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AppDao accountDao() {
        AppDao appDao;
        // Fast path without the lock; the synchronized re-check means two racing callers still
        // share one AppDao.
        if (this.accountDao != null) {
            return this.accountDao;
        }
        synchronized (this) {
            if (this.accountDao == null) {
                this.accountDao = new AppDao(this);
            }
            appDao = this.accountDao;
        }
        return appDao;
    }
}
