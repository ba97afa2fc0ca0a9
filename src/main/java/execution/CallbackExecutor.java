package execution;

import java.util.concurrent.Executor;

/** The executor a service's call callbacks run on. */
public final class CallbackExecutor implements Executor {
    private final Executor delegate;

    public CallbackExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
