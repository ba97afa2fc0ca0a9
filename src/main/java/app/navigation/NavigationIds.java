package app.navigation;

/**
 * Resource identifiers used by the navigation classes.
 */
public abstract class NavigationIds {

    // region Properties

    /**
     * View tag id under which the navigation controller is stored.
     */
    public static int nav_controller_view_tag = 2131363906;

    // endregion
}
