package au.com.dortelio.dao;

import android.content.Context;

import com.google.firebase.storage.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localdb.AppDao;

import persistence.ChangeTracker;
import persistence.DatabaseConfig;

import schema.SchemaDelegate;

import sqlite.SqliteDatabase;

import sqliteconfig.OpenHelperConfig;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile AppDao accountDao;

    @Override
    public final ChangeTracker createChangeTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, and tblAccount is the only table name passed for change tracking.
        return new ChangeTracker(this, hashMap, hashMap2, "tblAccount");
    }

    @Override
    public final SqliteDatabase createOpenHelper(DatabaseConfig configuration) {
        p_2 openHelper = new p_2(configuration, new SchemaDelegate(this), "2fcc05cf90816ce0f15ffc6fdb8aae5f", "f81365f8087cae21dbe89ff632c1a5a1");
        Context context = configuration.context;
        OpenHelperConfig helperConfig = new OpenHelperConfig(context, configuration.name, openHelper, false, false);
        return configuration.helperFactory.create(helperConfig);
    }

    @Override
    public final List getMigrations(LinkedHashMap linkedHashMap) {
        // No migrations are supplied. The argument is ignored and each call returns a new empty
        // list.
        return new ArrayList();
    }

    @Override
    public final Set getMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        // AppDao maps to an empty converter list, so no type converters are registered for it.
        HashMap hashMap = new HashMap();
        hashMap.put(AppDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final AppDao accountDao() {
        AppDao appDao;
        // Double-checked locking. The volatile field lets this fast path skip the lock once the
        // field is set. The second null check inside the lock stops two threads from each creating
        // a DAO.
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
