/*
 * Gives Room's open helper the accounts table: the statement that creates it, the statement that
 * drops it, and the column set used to check an existing file. The validation step builds the
 * expected TableInfo one column at a time and compares it with what TableInfo.read finds in the
 * database. Any difference fails with both descriptions. The version passed to the superclass, the
 * CREATE statement and the validation columns describe one schema and must change together.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import au.com.dortelio.dao.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The accounts database's schema (version 1): the tblAccount table of saved sign-ins, made on
 * create, dropped on a destructive migration, and checked against what the file holds.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    public SchemaDelegate(AppDatabase_Impl database) {
        // This is the schema version that the open helper is built around.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched. Each NOT NULL here must match the
        // notNull flag given for that column during validation, or every open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tblAccount` (`id` TEXT NOT NULL, `password` TEXT NOT NULL, "
                + "`userType` TEXT NOT NULL, `surName` TEXT NOT NULL, `firstName` TEXT NOT NULL, "
                + "`username` TEXT NOT NULL, `token` TEXT NOT NULL, `email` TEXT NOT NULL, `staffType` TEXT, "
                + "`rpRank` INTEGER, `isPostApprover` INTEGER, `centre` TEXT NOT NULL, `centreId` TEXT NOT NULL, "
                + "`alias` TEXT, `location` TEXT, `assignedChildren` TEXT, `authState` TEXT, `isDeveloper` INTEGER, "
                + "PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tblAccount`");
    }

    /**
     * First creation needs nothing beyond createAllTables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened database to the owning database object.
        database.onSchemaOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        // Only id has primary-key position 1, matching PRIMARY KEY(`id`); position 0 marks a
        // column outside the key.
        addColumn(columns, "id", "TEXT", true, 1);
        addColumn(columns, "password", "TEXT", true, 0);
        addColumn(columns, "userType", "TEXT", true, 0);
        addColumn(columns, "surName", "TEXT", true, 0);
        addColumn(columns, "firstName", "TEXT", true, 0);
        addColumn(columns, "username", "TEXT", true, 0);
        addColumn(columns, "token", "TEXT", true, 0);
        addColumn(columns, "email", "TEXT", true, 0);
        // The columns from here on have no NOT NULL in the CREATE statement, so their notNull is
        // false, except centre and centreId.
        addColumn(columns, "staffType", "TEXT", false, 0);
        addColumn(columns, "rpRank", "INTEGER", false, 0);
        addColumn(columns, "isPostApprover", "INTEGER", false, 0);
        addColumn(columns, "centre", "TEXT", true, 0);
        addColumn(columns, "centreId", "TEXT", true, 0);
        addColumn(columns, "alias", "TEXT", false, 0);
        addColumn(columns, "location", "TEXT", false, 0);
        addColumn(columns, "assignedChildren", "TEXT", false, 0);
        addColumn(columns, "authState", "TEXT", false, 0);
        addColumn(columns, "isDeveloper", "INTEGER", false, 0);
        TableInfo expected = new TableInfo("tblAccount", columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
        TableInfo existing = TableInfo.read(db, "tblAccount");
        // A mismatch returns an invalid result whose message carries both the expected and found
        // table descriptions.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "tblAccount(DbAccountEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static void addColumn(HashMap<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
        // The default value is null, and the origin marks the column as declared by the entity
        // rather than read from the file.
        columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }
}
