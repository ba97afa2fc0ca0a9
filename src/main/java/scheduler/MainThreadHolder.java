package scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class MainThreadHolder {

        /**
         * If the scheduler is null or any step fails, the error is rethrown through
         * Exceptions.propagate. Class initialisation then fails instead of leaving mainThread unset.
         */
        public static final Scheduler mainThread;

        static {
            HandlerScheduler hsch;
            try {
                hsch = AndroidSchedulers.mainThread;
                if (hsch == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable ex) {
                throw Exceptions.propagate(ex);
            }
            mainThread = hsch;
        }
}
