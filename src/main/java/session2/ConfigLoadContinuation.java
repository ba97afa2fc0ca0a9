/*
 * Continuation state for ConfigLoader.load: invokeSuspend stores the value it is resumed with in
 * result, sets the sign bit of label, and hands itself back to load so the call continues.
 */
package session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public ConfigLoader ConfigLoader;
    public final ConfigLoader loader;
    public Object result;
    public int label;

    public ConfigLoadContinuation(ConfigLoader configLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
