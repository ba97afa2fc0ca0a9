/*
 * Immutable check-in outcome made of two flags; equals, hashCode and toString all use both fields.
 */
package app.centre.checkin;

import text.ErrorMessages;

public final class CentreCheckInResult {
    public final boolean success;
    public final boolean showMessage;
    public CentreCheckInResult(boolean success, boolean showMessage) {
        this.success = success;
        this.showMessage = showMessage;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(obj instanceof CentreCheckInResult)) {
            return false;
        }
        CentreCheckInResult centreCheckInResult = (CentreCheckInResult) obj;
        return this.success == centreCheckInResult.success && this.showMessage == centreCheckInResult.showMessage;
    }
    @Override
    public final int hashCode() {
        // Example: success true (1231) and showMessage false (1237) give 1231 * 31 + 1237 = 39398,
        // so swapping the two flags changes the hash.
        return (Boolean.hashCode(this.success) * 31) + Boolean.hashCode(this.showMessage);
    }
    @Override
    public final String toString() {
        return ErrorMessages.appendAndClose(
                new StringBuilder("CentreCheckInResult(success=").append(this.success).append(", showMessage="),
                this.showMessage,
                ")");
    }
}
