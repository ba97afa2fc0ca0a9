/*
 * TaskAwait subtype with one shared static instance, PARAGRAPH_1, built with the int 1.
 */
package text;

import tasks.TaskAwait;

public final class ParagraphType extends TaskAwait {
    public static final ParagraphType PARAGRAPH_1 = new ParagraphType(1);

    public ParagraphType(final int val) {
        super(val);
    }
}
