/*
 * Flow that collects an upstream flow through a SettingFlowAdapter wrapped around the downstream
 * collector, with the adapter mode chosen by caseIndex: 3 for index 0, 6 otherwise. It returns the
 * suspension marker unchanged and Unit for any other outcome.
 */
package app.session;

import app.account.SettingFlowAdapter;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowWrapperB implements Flow {

    public final int caseIndex;

    public final Flow flow;

    public FlowWrapperB(Flow flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                SettingFlowAdapter adapter = new SettingFlowAdapter(collector, 3);
                Object result = this.flow.collect(adapter, continuation);
                // Passing the marker back is what lets the caller's continuation be resumed later;
                // mapping everything else to Unit hides the upstream's own return value.
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            default: {
                SettingFlowAdapter adapter = new SettingFlowAdapter(collector, 6);
                Object result = this.flow.collect(adapter, continuation);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
        }
    }
}
