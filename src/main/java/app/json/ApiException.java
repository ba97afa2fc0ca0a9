package app.json;

import strings.ErrorMessages;

import java.util.Arrays;

import http.ApiResponse;

/**
 * Each message-building constructor fixes its own code: 8 for a plain message, 10 for a failed
 * lookup, 19 for an HTTP response.
 */
public class ApiException extends RuntimeException {
    public final int errorCode;

    // The code is set before the super call because fillInStackTrace() reads it during construction.
    public ApiException(String message) {
        errorCode = 8;
        // A null message throws NullPointerException here.
        super(message.toString());
    }

    public ApiException(String s, String[] looked, String[] found) {
        errorCode = 10;
        super(ErrorMessages.build(ErrorMessages.builderOf("Could not find '", s, "'. Looked for: ").append(Arrays.toString(looked))
                .append(", but only found: "), Arrays.toString(found), "."));
    }

    public ApiException(ApiResponse e) {
        errorCode = 19;
        super("HTTP " + e.rawResponse.code() + " " + e.rawResponse.message());
    }

    public ApiException(String message, int errorCode) {
        this.errorCode = errorCode;
        super(message);
    }

    public ApiException(int errorCode, Throwable e) {
        this.errorCode = errorCode;
        super(e);
    }

    public ApiException(int errorCode) {
        this.errorCode = errorCode;
        super();
    }

    public ApiException(int errorCode, String message, Throwable e) {
        this.errorCode = errorCode;
        super(message, e);
    }

    @Override
    public Throwable fillInStackTrace() {
    	// For code 6 no stack trace is recorded and the exception is returned as is. All other
    	// codes record one normally.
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
