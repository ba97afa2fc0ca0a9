package b0;

import java.util.concurrent.Executor;

/** A camera's capture control: its executor ({@code c}); {@code l} adds a capture-result listener (the camera library's own step). */
public abstract class n {
    public Executor c;

    public abstract void l(Object listener);
}
