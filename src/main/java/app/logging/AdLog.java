package app.logging;

/** The ads SDK's error log, as AdsManager calls it; writes through logging.AdLog. */
public final class AdLog {

    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        logging.AdLog.logException(message, error);
    }
}
