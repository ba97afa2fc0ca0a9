package app.error;

/**
 * Base error carrying an optional code, message and payload.
 */
public abstract class ApiError {

    // region Properties

    public final Integer code;
    public final String message;
    public final Object payload;

    // endregion

    // region Public API

    /**
     * Bits of {@code defaultsMask} (1: code, 2: message, 4: payload) mark arguments that are
     * left {@code null}.
     */
    public ApiError(Integer code, String message, Object payload, int defaultsMask) {
        // A set bit wins over any value passed in; mask 5 keeps only the message.
        this.code = (defaultsMask & 1) != 0 ? null : code;
        this.message = (defaultsMask & 2) != 0 ? null : message;
        this.payload = (defaultsMask & 4) != 0 ? null : payload;
    }

    /** The payload, under the name some callers read it by. */
    public final Object getData() {
        return payload;
    }

    // endregion
}
