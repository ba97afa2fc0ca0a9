/*
 * Mutable holder for an action name and a list of argument names.
 */
package app.navigation;

import java.util.ArrayList;

public final class DeepLinkBuilder {
    public final ArrayList argumentNames = new ArrayList();
    public String actionName;
}
