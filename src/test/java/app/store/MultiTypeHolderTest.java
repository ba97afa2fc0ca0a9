/*
 * Checks that failPending reaches both of MultiTypeHolder's maps. A Play services pending result
 * held in primary is completed with the failure status, and a ResultSource held in secondary
 * receives an ApiException.
 */
package app.store;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import completion.ResultSource;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    @Test
    public void failPendingFailsTheResultsOfBothMaps() {
        MultiTypeHolder holder = new MultiTypeHolder(0);
        // BasePendingResult is abstract; returning the status itself as the failed result lets
        // isReady turn true once the holder fails it.
        BasePendingResult<Status> pending = new BasePendingResult<Status>(Looper.getMainLooper()) {
            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        };
        List<Exception> failures = new ArrayList<>();
        // Collects every exception handed to the source, so the test can count them and check
        // their type.
        ResultSource source = failures::add;
        ((Map<Object, Object>) holder.primary).put(pending, false);
        ((Map<Object, Object>) holder.secondary).put(source, false);
        holder.failPending(true, Status.RESULT_INTERNAL_ERROR);
        assertTrue(pending.isReady());
        assertTrue(failures.size() == 1 && failures.get(0) instanceof ApiException);
    }
}
