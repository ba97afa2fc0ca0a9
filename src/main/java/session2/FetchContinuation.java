/*
 * Continuation state for RemoteConfigFetcher.fetch, with fields for a saved value and a Mutex;
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls fetch again with
 * itself as the continuation.
 */
package session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class FetchContinuation extends ContinuationImpl {
    public Object savedValue;
    public Mutex fetchState;
    public final RemoteConfigFetcher fetcher;
    public Object result;
    public int label;

    public FetchContinuation(RemoteConfigFetcher remoteConfigFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = remoteConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
