/*
 * An error whose code, message and payload are all null, through mask 7.
 */
package app.error;

public final class DefaultApiError extends ApiError {

    public DefaultApiError() {
        super(null, null, null, 7);
    }
}
