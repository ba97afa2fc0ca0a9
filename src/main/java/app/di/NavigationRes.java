/*
 * Holds two static, non-final int values one apart, starting 65536 above ic_launcher's value.
 */
package app.di;

public abstract class NavigationRes {

    public static int nav_parent_sign_child = 2131820544;

    public static int nav_public_mode = 2131820545;
}
