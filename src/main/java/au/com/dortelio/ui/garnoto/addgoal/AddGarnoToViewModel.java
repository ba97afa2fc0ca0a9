/*
 * View model with no state of its own; it only runs the BaseViewModel constructor.
 */
package au.com.dortelio.ui.garnoto.addgoal;

import app.ui.BaseViewModel;

public final class AddGarnoToViewModel extends BaseViewModel {

    public AddGarnoToViewModel() {
        super();
    }
}
