/*
 * Implements a two-argument Kotlin function whose behaviour is chosen by mode. Mode 0 compares two
 * OutcomeEntity values through the UploadTagEntity kept in payload. Any other mode is a fold step
 * over coroutine context elements, checked against the collectContext of the SafeCollector kept in
 * payload. That step returns a running count, returns Integer.MIN_VALUE on a mismatched element,
 * or hands the Job element to mergeChildJobs, which can throw.
 */
package au.com.dortelio.entity;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class OrderingFunction implements Function2 {

    /**
     * Selects the branch in invoke: 0 picks the comparison and every other value picks the context
     * check.
     */
    public final int mode;
    /**
     * Must be an UploadTagEntity when mode is 0 and a SafeCollector otherwise, or the casts in
     * invoke throw ClassCastException.
     */
    public final Serializable payload;

    public OrderingFunction(int mode, Serializable payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0: {
                OutcomeEntity first = (OutcomeEntity) arg1;
                OutcomeEntity second = (OutcomeEntity) arg2;
                return ((UploadTagEntity) payload).compareMilestones(first, second);
            }
            default: {
                // Counts context elements that match the collector's context
                int acc = (Integer) arg1;
                CoroutineContext.Element element = (CoroutineContext.Element) arg2;
                CoroutineContext.Key<?> key = element.getKey();
                // The lookup result is compared by reference below, so only the same instance
                // counts as a match.
                CoroutineContext.Element collectorJob = ((SafeCollector<?>) (Object) payload).collectContext.get(key);
                if (key == Job.Key) {
                    return mergeChildJobs(acc, collectorJob, element);
                }
                // Example: acc 2 with the identical element gives 3, while a different element, or
                // null from get when the collector's context lacks the key, gives
                // Integer.MIN_VALUE.
                return element != collectorJob ? Integer.MIN_VALUE : acc + 1;
            }
        }
    }

    /**
     * Example: if the emitting job is a ScopeCoroutine whose parent is the collector's job, the
     * walk moves one step, meets parent and returns acc + 1. With no collector job, a scope chain
     * that ends in null returns acc unchanged.
     */
    private int mergeChildJobs(int acc, CoroutineContext.Element collectorJob, CoroutineContext.Element jobElement) {
        Job parent = (Job) collectorJob;
        Job current = (Job) jobElement;
        // Walks up through scope coroutines until the collector's job or another job is reached
        while (true) {
            if (current == null) {
                current = null;
                break;
            }
            if (current == parent) {
                break;
            } else if (!(current instanceof ScopeCoroutine)) {
                break;
            } else {
                current = current.getParent();
            }
        }
        // Stopping on null or on a non-scope element other than parent means the emission came from
        // another coroutine.
        if (current != parent) {
            // The message names the job where the walk stopped, which can be null.
            throw new IllegalStateException(("Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of " + current + ", expected child of " + parent + ".\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
        }
        // Reaching here with a null parent means the walk also ended at null, so nothing is
        // counted.
        return parent != null ? acc + 1 : acc;
    }
}
