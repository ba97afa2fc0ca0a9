package flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The flow builders and operators the view models call, handed on to kotlinx.coroutines.
 */
public final class FlowUtils {

    private FlowUtils() {
    }

    /**
     * A shared flow as MutableSharedFlow() builds it. Bits of defaultsMask take the default for an
     * argument (1: replay 0, 4: onBufferOverflow SUSPEND); mask 7 takes every default.
     */
    public static <T> EventFlow<T> createEventFlow(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        int replayCount = (defaultsMask & 1) != 0 ? 0 : replay;
        BufferOverflow overflow = (defaultsMask & 4) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow;
        return new EventFlow<>(SharedFlowKt.<T>MutableSharedFlow(replayCount, 0, overflow));
    }

    public static <T> EventFlow<T> createSharedFlow(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        return createEventFlow(replay, defaultsMask, onBufferOverflow);
    }

    public static <T> EventFlow<T> createFlow(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        return createEventFlow(replay, defaultsMask, onBufferOverflow);
    }

    public static <T> EventFlow<T> createFlow$default(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        return createEventFlow(replay, defaultsMask, onBufferOverflow);
    }

    public static <T> EventFlow<T> create(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        return createEventFlow(replay, defaultsMask, onBufferOverflow);
    }

    public static <T> EventFlow<T> sharedFlow(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        return createEventFlow(replay, defaultsMask, onBufferOverflow);
    }

    public static <T> EventFlow<T> mutableSharedFlow(int replay, int defaultsMask, BufferOverflow onBufferOverflow) {
        return createEventFlow(replay, defaultsMask, onBufferOverflow);
    }

    public static <T> EventFlow<T> mutableSharedFlow() {
        return createEventFlow(0, 7, null);
    }

    /**
     * A state flow holding initial until a new value is set, as MutableStateFlow(initial) builds it.
     */
    public static <T> StateFlowHolder<T> createStateFlow(T initial) {
        return new StateFlowHolder<>(StateFlowKt.MutableStateFlow(initial));
    }

    public static <T> StateFlowHolder<T> createStateFlow$default(T initial) {
        return createStateFlow(initial);
    }

    public static <T> StateFlowHolder<T> createStateHolder(T initial) {
        return createStateFlow(initial);
    }

    public static <T> StateFlowHolder<T> stateFlow(T initial) {
        return createStateFlow(initial);
    }

    public static <T> StateFlowHolder<T> mutableStateFlow(T initial) {
        return createStateFlow(initial);
    }

    /**
     * The same flow, collected in context (a dispatcher) instead of the collector's.
     */
    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static <T> Flow<T> toFlow(Flow<? extends T> flow, CoroutineContext context) {
        return flowOn(flow, context);
    }

    /**
     * Collects flow in scope until the scope is cancelled.
     */
    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static <T> Job launchCollect(Flow<? extends T> flow, CoroutineScope scope) {
        return launchIn(flow, scope);
    }

    public static <T> Job collectFlow(Flow<? extends T> flow, CoroutineScope scope) {
        return launchIn(flow, scope);
    }
}
