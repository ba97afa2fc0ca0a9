package app.executor;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

public final class AppExecutor implements Executor {
    public final int mode;

    public AppExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 runs on the calling thread, mode 1 posts the runnable to the main thread, and every
        // other mode hands it to the shared io executor.
        switch (mode) {
            case 0:
                runnable.run();
                break;
            case 1:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                break;
            default:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
        }

    }

    private final void post(Runnable runnable){
    }
}
