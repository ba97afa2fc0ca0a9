/*
 * Styleable attribute arrays and their index constants for navigation XML. Each
 * ActivityNavigator_* value indexes the ActivityNavigator array, so ActivityNavigator_action (1)
 * selects its second entry. NavInclude_graph and NavHost_navGraph stay 0 and select the only
 * element of their arrays.
 */
package app.navigation;

public abstract class NavigationStyleable {
    public static int NavInclude_graph;
    public static int NavHost_navGraph;
    public static int[] NavInclude = {2130969227};
    public static int ActivityNavigator_data = 2;
    public static int[] NavHost = {2130969606};
    public static int ActivityNavigator_targetPackage = 4;
    public static int[] ActivityNavigator = {16842755, 2130968578, 2130969027, 2130969028, 2130969948};
    public static int ActivityNavigator_action = 1;
    public static int ActivityNavigator_android_name = 0;
    public static int ActivityNavigator_dataPattern = 3;

}
