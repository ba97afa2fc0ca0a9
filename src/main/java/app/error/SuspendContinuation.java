package app.error;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.bridge.MultiTargetHandler;

/**
 * Continuation used when {@link MultiTargetHandler#runSafely} suspends.
 */
public final class SuspendContinuation extends ContinuationImpl {

    // region Properties

    public int label;
    public Object result;
    public Function1 callback;
    public MultiTargetHandler delegate;

    // endregion

    public SuspendContinuation(MultiTargetHandler first, Continuation completion) {
        super(completion);
        this.owner = first;
    }

    public final MultiTargetHandler owner;

    /**
     * Stores the result, sets the resumption flag in {@code label} and re-enters
     * {@link MultiTargetHandler#runSafely}.
     */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the state in the lower bits;
        // label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        // Passes null as the first argument and this continuation as the second.
        return owner.runSafely(null, this);
    }
}
