package scheduler;

import errors.ErrorWrapper;

import reactive.Scheduler;

public abstract class MainThreadHolder {

        /**
         * If the scheduler is null or any step fails, the error is rethrown through
         * ErrorWrapper.wrap. Class initialisation then fails instead of leaving mainThread unset.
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
                throw ErrorWrapper.wrap(ex);
            }
            mainThread = hsch;
        }
}
