/*
 * Holds one-element attribute arrays and index fields that stay 0, so each index selects its
 * array's only entry.
 */
package app.res2;

public abstract class StyleableAttrs {
    public static int DialogFragmentNavigator_android_name;
    public static int FragmentNavigator_android_name;
    public static int NavHostFragment_defaultNavHost;
    public static int[] DialogFragmentNavigator = {16842755};
    public static int[] FragmentNavigator = {16842755};
    public static int[] NavHostFragment = {2130969035};
}
