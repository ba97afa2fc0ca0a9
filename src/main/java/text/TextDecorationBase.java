/*
 * Abstract TaskAwait subclass that only forwards its int to the TaskAwait constructor.
 */
package text;

import tasks.TaskAwait;

public abstract class TextDecorationBase extends TaskAwait {
    public TextDecorationBase(final int val) {
        super(val);
    }
}
