/*
 * Pairs a fixed int index with a Function1 callback; neither can be reassigned.
 */
package app.media.upload;

import kotlin.jvm.functions.Function1;

public final class ResultHolder {
    public final int index;

    public final Function1 callback;

    public ResultHolder(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }
}
