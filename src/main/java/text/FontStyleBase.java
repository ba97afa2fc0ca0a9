/*
 * Abstract TaskAwait subclass that only forwards its int to the TaskAwait constructor.
 */
package text;

import tasks.TaskAwait;

public abstract class FontStyleBase extends TaskAwait {
    public FontStyleBase(final int val) {
        super(val);
    }
}
