/*
 * Carries an int errorCode alongside the message. The constructors build the message from plain
 * text, from lookup results or from an HTTP response. Code 6 turns off stack-trace capture.
 */
package app.json;

import text.ErrorMessages;
import text.StringBuilders;

import java.util.Arrays;

import retrofit2.Response;

public class ApiException extends RuntimeException {
    public final int errorCode;

    // The superclass records a stack trace while it is constructed, before errorCode is set, so
    // each constructor tells it through writableStackTrace whether its code records one.
    public ApiException(String message) {
        super(message.toString(), null, true, true);
        errorCode = 8;
    }

    public ApiException(String s, String[] looked, String[] found) {
        super(ErrorMessages.appendAndClose(StringBuilders.of("Could not find '", s, "'. Looked for: ").append(Arrays.toString(looked))
                .append(", but only found: "), Arrays.toString(found), "."), null, true, true);
        errorCode = 10;
    }

    public ApiException(Response<?> e) {
        // Built from the raw response's status line; a 404 with reason "Not Found" gives "HTTP 404
        // Not Found".
        super("HTTP " + e.raw().code() + " " + e.raw().message(), null, true, true);
        errorCode = 19;
    }

    public ApiException(String message, int errorCode) {
        // Passing errorCode != 6 as writableStackTrace means code 6 never captures a trace; every
        // other code does.
        super(message, null, true, errorCode != 6);
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode, Throwable e) {
        super(e == null ? null : e.toString(), e, true, errorCode != 6);
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode) {
        super(null, null, true, errorCode != 6);
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode, String message, Throwable e) {
        super(message, e, true, errorCode != 6);
        this.errorCode = errorCode;
    }

    /**
     * Throwable calls this during construction while errorCode is still 0, so the default branch
     * runs then; later calls with code 6 return without capturing.
     */
    @Override
    public Throwable fillInStackTrace() {
    	switch (errorCode) {
    		case 6:
				synchronized (this) {

				}
				return this;
			default:
				return super.fillInStackTrace();
		}
    }

}
