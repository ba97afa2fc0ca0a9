package processing;

import android.util.Size;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import rendering.RenderRequest;

/**
 * Turns a linked output's surface into the output that renders the two requests into it (the
 * surface is handed on with the requests).
 */
public final class ParentSignChildFragmentComponent implements AsyncFunction<Object, Object> {
    public final ChildProfileFragment output;
    public final FutureHolder holder;
    public final Size viewport;
    public final RenderRequest primary;
    public final RenderRequest secondary;

    public ParentSignChildFragmentComponent(ChildProfileFragment output, FutureHolder holder, Size viewport,
            RenderRequest primary, RenderRequest secondary) {
        this.output = output;
        this.holder = holder;
        this.viewport = viewport;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ListenableFuture<Object> apply(Object surface) {
        output.ensureOpen();
        return Futures.immediateFuture(new Object[]{surface, primary, secondary});
    }
}
