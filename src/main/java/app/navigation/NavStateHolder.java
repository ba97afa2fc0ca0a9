/*
 * Holds navigation state around an OptionsBuilder. The builder's pop-up target and its four
 * animation fields start at -1, as lastIndex does.
 */
package app.navigation;

public final class NavStateHolder {
    public final OptionsBuilder builder;
    public boolean hasNavigated;
    public int lastIndex;
    public boolean isVisible;
    public boolean isPending;

    public NavStateHolder() {
        final OptionsBuilder builder = new OptionsBuilder();
        builder.popUpToId = -1;
        builder.enterAnim = -1;
        builder.exitAnim = -1;
        builder.popEnterAnim = -1;
        builder.popExitAnim = -1;
        this.builder = builder;
        this.lastIndex = -1;
    }
}
