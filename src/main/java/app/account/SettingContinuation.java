package app.account;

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
        // Setting the sign bit lets collect tell a resumption from a fresh call; the lower bits
        // still hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
