/*
 * Declares the Room database that hands out the account DAO, with its file name kept in NAME.
 */
package au.com.dortelio.dao;

import localdb.AppDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /** The database file's name. */
    public static final String NAME = "accounts.db";

    public abstract AppDao accountDao ();

}
