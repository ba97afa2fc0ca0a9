/*
 * Exercises the account DAO as the app builds it, over a real database: inserts that replace by
 * id, deletes by id, lookups by user and centre, and clearing. The suspend lookups and Flow
 * queries are called from Java through runBlocking. Everything runs inside one background task,
 * whose get() brings any assertion failure back to the test thread.
 */
package au.com.dortelio.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;
import app.store.AppModule;
import au.com.dortelio.entity.DbAccountEntity;
import localdb.AppDao;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Accounts differ only in id, centre and token, so a replaced row can be told apart by its
     * token.
     */
    private static DbAccountEntity account(String id, String centreId, String token) {
        return new DbAccountEntity(id, "cHc=", "staff", "Lee", "Ann", "ann", token, "ann@x.example", null, 2,
                null, "Sunny Hill", centreId, "sh", null, null, "{}", 0);
    }

    @Test
    public void savedAccountsAreReplacedByIdAndFoundByUserAndCentre() throws Exception {
        // As the app gets the DAO: AppComponent's appDao over app_database; used off the main thread.
        AppDao dao = new AppComponent(new AppModule(RuntimeEnvironment.getApplication())).appDao.get();
        CompletableFuture.runAsync(() -> {
            dao.insert(account("u1", "c1", "t-old"));
            // Same id as the row before, so the test expects it to replace that row rather than
            // add a second one.
            dao.insert(account("u1", "c1", "t-new"));
            dao.insert(account("u2", "c1", "t2"));
            // Leaves u1 in c1 and, after the next insert, u3 in c2.
            dao.deleteById("u2");
            dao.insert(account("u3", "c2", "t3"));
            try {
                // The lambda is the suspend body, and c is the continuation it passes on to the
                // DAO's suspend method.
                DbAccountEntity found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (s, c) -> dao.getAccount("u1", "c1", c));
                assertEquals(account("u1", "c1", "t-new"), found);
                // u1 exists only in c1, so asking for it in c2 gives null.
                assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.getAccount("u1", "c2", c)));
                List<DbAccountEntity> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (s, c) -> FlowKt.first(dao.getAccounts(), c));
                // Two rows, u1 and u3: the replaced row and the deleted row are not counted.
                assertEquals(2, all.size());
                dao.clearAll();
                List<DbAccountEntity> none = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (s, c) -> FlowKt.first(dao.loadAccounts(), c));
                assertEquals(0, none.size());
            } catch (InterruptedException e) {
                // runBlocking declares InterruptedException, which the Runnable lambda cannot
                // throw, so it is wrapped.
                throw new IllegalStateException(e);
            }
        }).get();
    }
}
