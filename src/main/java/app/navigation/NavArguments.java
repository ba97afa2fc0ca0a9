package app.navigation;

import android.os.Bundle;

/**
 * Exposes a navigation action identifier together with its arguments bundle.
 */
public interface NavArguments {

    /**
     * Identifies the navigation action to perform.
     */
    int getActionId();

    /**
     * The bundle holding the arguments sent along with the action.
     */
    Bundle getArguments();
}
