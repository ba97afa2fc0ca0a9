package au.com.dortelio.dao;

import localdb.AppDao;

import persistence.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase {

    /**
     * Single DAO accessor. The concrete subclass decides how the instance is created and shared.
     */
    public abstract AppDao accountDao ();

}
