/*
 * Continuation state for ConfigWriter.write: on resume it stores the result, sets the sign bit of
 * label and re-enters write with null for both leading arguments and itself as the continuation.
 */
package session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSaveContinuation extends ContinuationImpl {
    public final ConfigWriter writer;
    public Object result;
    public int label;

    public ConfigSaveContinuation(ConfigWriter configWriter, ContinuationImpl continuation) {
        super(continuation);
        this.writer = configWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.writer.write(null, null, this);
    }
}
