package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingFlowAdapter owner;

    public SettingContinuation(SettingFlowAdapter sharedFlowAdapter, Continuation continuation) {
        super(continuation);
        this.owner = sharedFlowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; the lower bits still hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Every branch of the adapter's emit suspends only in its last call, the delegate's emit,
        // so the resumed emission ends with that call's outcome (a failure is rethrown).
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
