package app.session;

import app.account.SettingFlowAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuationD extends ContinuationImpl {

    public Object result;

    public int label;

    public final SettingFlowAdapter adapter;

    public FlowCollectContinuationD(SettingFlowAdapter adapter, Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks the frame as resumed; the lower bits still hold the suspension point.
        this.label |= 0x80000000;
        // Every branch of the adapter's emit suspends only in its last call, the delegate's emit,
        // so the resumed emission ends with that call's outcome (a failure is rethrown).
        ResultKt.throwOnFailure(value);
        return Unit.INSTANCE;
    }
}
