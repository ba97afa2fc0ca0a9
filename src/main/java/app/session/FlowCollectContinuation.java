package app.session;

import app.account.SettingFlowAdapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SettingFlowAdapter adapter;

    public FlowCollectContinuation(SettingFlowAdapter adapter, Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as resumed; emit is re-entered with a null
        // value and this frame.
        this.label |= 0x80000000;
        return this.adapter.emit(null, this);
    }
}
