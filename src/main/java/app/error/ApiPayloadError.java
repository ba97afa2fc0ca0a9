package app.error;

public final class ApiPayloadError extends ApiError {

    /**
     * Creates an {@link ApiError} that carries only a payload.
     */
    public ApiPayloadError(Object payload) {
        // Mask 3 drops code and message and keeps only the payload.
        super(null, null, payload, 3);
    }
}
