package messageboard;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Two roles under one name, picked by the constructor: a flow whose values a suspend block emits
 * (the view models' loads), and an activity's saved-state holder, which keeps the view-model
 * creation extras ({@code G}) while the activity lives.
 */
public final class c_2<T> implements Flow<T> {

    /** The creation extras that the activity handed over; null until set and after destroy. */
    public CreationExtras G;

    private final Flow<T> flow;

    /** A flow that runs {@code block} for each collector, emitting what the block emits. */
    public c_2(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.flow = FlowKt.flow(block);
    }

    /** An empty saved-state holder. */
    public c_2() {
        this.flow = null;
    }

    /** Whether the holder has no extras yet, so the activity must hand them over. */
    public boolean C() {
        return G == null;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
