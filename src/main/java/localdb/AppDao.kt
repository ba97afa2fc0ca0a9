package localdb

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import au.com.dortelio.entity.DbAccountEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The saved sign-ins (table tblAccount) of the accounts database: one row per account, keyed by the
 * user's id. Writes block the calling thread; reads come as a flow that follows later writes, or
 * as a suspending lookup.
 */
class AppDao(private val db: RoomDatabase) {

    private val insertAdapter = object : EntityInsertionAdapter<DbAccountEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `tblAccount` (`id`,`password`,`userType`,`surName`,`firstName`,`username`," +
                "`token`,`email`,`staffType`,`rpRank`,`isPostApprover`,`centre`,`centreId`,`alias`,`location`," +
                "`assignedChildren`,`authState`,`isDeveloper`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DbAccountEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.password)
            statement.bindString(3, entity.userType)
            statement.bindString(4, entity.surName)
            statement.bindString(5, entity.firstName)
            statement.bindString(6, entity.username)
            statement.bindString(7, entity.token)
            statement.bindString(8, entity.email)
            bindText(statement, 9, entity.staffType)
            bindNumber(statement, 10, entity.rpRank)
            bindNumber(statement, 11, entity.isPostApprover)
            statement.bindString(12, entity.centre)
            statement.bindString(13, entity.centreId)
            bindText(statement, 14, entity.alias)
            bindText(statement, 15, entity.location)
            bindText(statement, 16, entity.assignedChildren)
            bindText(statement, 17, entity.authState)
            bindNumber(statement, 18, entity.isDeveloper)
        }
    }

    private val deleteByIdStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM `tblAccount` WHERE `id` = ?"
    }

    /** Saves the account, replacing a saved one with the same id. */
    fun insert(account: DbAccountEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertAdapter.insert(account)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun deleteById(id: String?) {
        db.assertNotSuspendingTransaction()
        val statement = deleteByIdStatement.acquire()
        bindText(statement, 1, id)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteByIdStatement.release(statement)
        }
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM `tblAccount`"
    }

    /** Deletes every saved account. */
    fun clearAll() {
        db.assertNotSuspendingTransaction()
        val statement = deleteAllStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteAllStatement.release(statement)
        }
    }

    /** Every saved account, again after each change to the table. */
    fun getAccounts(): Flow<List<DbAccountEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `tblAccount`", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("tblAccount"), Callable {
            val cursor = db.query(query, null)
            try {
                val accounts = ArrayList<DbAccountEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    accounts.add(read(cursor))
                }
                accounts
            } finally {
                cursor.close()
            }
        })
    }

    /** Same as getAccounts. */
    fun loadAccounts(): Flow<List<DbAccountEntity>> = getAccounts()

    /** The saved account of this user at this centre, or null. */
    suspend fun getAccount(userId: String?, centreId: String?): DbAccountEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `tblAccount` WHERE `id` = ? AND `centreId` = ? LIMIT 1", 2)
        bindText(query, 1, userId)
        bindText(query, 2, centreId)
        return CoroutinesRoom.execute(db, false, null, Callable {
            val cursor = db.query(query, null)
            try {
                if (cursor.moveToFirst()) read(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    private fun read(cursor: Cursor): DbAccountEntity {
        fun text(name: String): String? {
            val index = cursor.getColumnIndexOrThrow(name)
            return if (cursor.isNull(index)) null else cursor.getString(index)
        }
        fun number(name: String): Int? {
            val index = cursor.getColumnIndexOrThrow(name)
            return if (cursor.isNull(index)) null else cursor.getInt(index)
        }
        return DbAccountEntity(
            text("id")!!, text("password")!!, text("userType")!!, text("surName")!!, text("firstName")!!,
            text("username")!!, text("token")!!, text("email")!!, text("staffType"), number("rpRank"),
            number("isPostApprover"), text("centre")!!, text("centreId")!!, text("alias"), text("location"),
            text("assignedChildren"), text("authState"), number("isDeveloper"),
        )
    }

    private companion object {
        fun bindText(statement: androidx.sqlite.db.SupportSQLiteProgram, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }

        fun bindNumber(statement: androidx.sqlite.db.SupportSQLiteProgram, index: Int, value: Int?) {
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
        }
    }
}
