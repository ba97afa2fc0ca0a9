package rw;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.CoroutineContext;

/** Flow builders and operators that the view models call. */
public final class p0_2 {

    private p0_2() {
    }

    /**
     * A MutableSharedFlow with {@code replay}; {@code defaults} is the mask of arguments left at
     * their defaults (bit 0 replay, bit 1 extra buffer, bit 2 overflow), as in MutableSharedFlow().
     */
    public static <T> MutableSharedFlow<T> b(int replay, int defaults, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay, 0,
                (defaults & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    /** A MutableStateFlow holding {@code value}. */
    public static <T> MutableStateFlow<T> c(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** {@code flow} run upstream in {@code context}. */
    public static <T> Flow<T> o(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    /** Collects {@code flow} in {@code scope}; the job ends with the flow or the scope. */
    public static Job r(Flow<?> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
