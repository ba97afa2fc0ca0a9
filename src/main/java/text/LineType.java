/*
 * TaskAwait subtype with one shared instance, LINE_1, built with the int 1.
 */
package text;

import tasks.TaskAwait;

public final class LineType extends TaskAwait {
    public static final LineType LINE_1 = new LineType(1);

    public LineType(final int val) {
        super(val);
    }
}
