package messageboard;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Two roles under one name, picked by the constructor: an activity's saved-state holder, kept in
 * the activity's retained view model, which holds the view-model creation extras while the
 * activity lives; and a flow whose values a suspend block emits (the repositories' loads).
 */
public final class ActivityComponent implements Flow<Object> {

    /**
     * The creation extras the activity handed over in onCreate; null until then and after the
     * activity or its retained scope is gone.
     */
    public CreationExtras extras;

    private final Flow<Object> flow;

    /** An empty saved-state holder. */
    public ActivityComponent() {
        this.flow = null;
    }

    /** A cold flow that runs {@code block} for each collector, emitting what the block emits. */
    @SuppressWarnings("unchecked")
    public ActivityComponent(Function2 block) {
        this.flow = FlowKt.flow(block);
    }

    /** Whether the holder has no extras yet, so the activity must hand them over. */
    public boolean isInvalid() {
        return extras == null;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
