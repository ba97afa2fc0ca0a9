/*
 * Abstract TaskAwait subclass that only passes its int to the TaskAwait constructor.
 */
package text;

import tasks.TaskAwait;

public abstract class SpanStyleBase extends TaskAwait {
    public SpanStyleBase(final int val) {
        super(val);
    }
}
