/*
 * Holds two static, non-final int values, 2131755008 and 2131755009, one apart.
 */
package app.di;

public abstract class MipmapRes {

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
}
