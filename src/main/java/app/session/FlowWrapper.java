/*
 * Flow that wraps an upstream flow and sends each collection through a SettingFlowAdapter placed
 * around the downstream collector. caseIndex picks the adapter's mode: 2 for index 0, 5 for any
 * other index. The upstream collect result is handed back as is when it is the suspension marker
 * and is replaced by Unit otherwise, so callers see either suspension or completion.
 */
package app.session;

import app.account.SettingFlowAdapter;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowWrapper implements Flow {

    public final int caseIndex;

    public final Flow flow;

    public FlowWrapper(Flow flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {

        switch (caseIndex) {
            case 0: {
                SettingFlowAdapter adapter = new SettingFlowAdapter(collector, 2);
                Object collect = this.flow.collect(adapter, continuation);
                // COROUTINE_SUSPENDED must pass through untouched so the caller waits for
                // resumption; any other value means upstream finished without suspending, and
                // collect reports Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            }
            default: {
                SettingFlowAdapter adapter = new SettingFlowAdapter(collector, 5);
                Object collect = this.flow.collect(adapter, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            }
        }
    }
}
