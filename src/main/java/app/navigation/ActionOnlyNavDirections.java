/*
 * Navigation directions that carry only an action id and an arguments bundle that starts empty.
 * Equality and the hash code depend on the id alone.
 */
package app.navigation;

import android.os.Bundle;

import com.google.android.gms.internal.ads.n31;

public final class ActionOnlyNavDirections implements NavArguments {

    public final int actionId;
    public final Bundle arguments;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
        // Each instance gets its own new Bundle, so two directions never share argument state.
        this.arguments = new Bundle();
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        return n31.k(new StringBuilder("ActionOnlyNavDirections(actionId="), this.actionId, ')');
    }

    @Override
    public int hashCode() {
        // This follows equals, which compares only actionId, so equal objects hash alike; for
        // example, id 5 gives 36.
        return 31 + this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !ActionOnlyNavDirections.class.equals(other.getClass())) {
            return false;
        }
        ActionOnlyNavDirections that = (ActionOnlyNavDirections) other;
        return this.actionId == that.actionId;
    }
}
