/*
 * Three view id constants, held in non-final static int fields.
 */
package app.res2;

public abstract class ViewIds {
    public static int nav_host_fragment_container = 2131363908;
    public static int sliding_pane_detail_container = 2131364346;
    public static int sliding_pane_layout = 2131364347;
}
