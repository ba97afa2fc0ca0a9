/*
 * An error with a code and a message; payload is always null because both constructors pass mask
 * 4.
 */
package app.error;

public final class ApiMessageError extends ApiError {

    public ApiMessageError(int defaultsMask, String message, Integer code) {
        // Bit 1 of defaultsMask nulls the code and bit 2 nulls the message, so mask 3 gives null
        // for both.
        this((defaultsMask & 1) != 0 ? null : code,
                (defaultsMask & 2) != 0 ? null : message);
    }

    public ApiMessageError(Integer code, String message) {
        super(code, message, null, 4);
    }
}
