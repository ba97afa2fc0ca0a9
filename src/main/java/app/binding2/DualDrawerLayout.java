/*
 * Bundles a DrawerLayout root with a nested second DrawerLayout, a frame, two plain views, a uf_2
 * view and two content containers, all passed in by the caller. getView hands back the outer root.
 * There are no getters or inflate helpers, so callers read the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.uf_2;

import app.view.ViewProvider;

public final class DualDrawerLayout implements ViewProvider {
    public final DrawerLayout root;
    public final FrameLayout frameContent;
    public final DrawerLayout drawerSecondary;
    public final View viewTop;
    public final View viewBottom;
    /**
     * Typed as uf_2 rather than View, so callers can use its members without a cast.
     */
    public final uf_2 nativeAd;
    public final LinearLayout linearContent;
    public final RelativeLayout relativeContent;

    public DualDrawerLayout(
        DrawerLayout root,
        FrameLayout frameContent,
        DrawerLayout drawerSecondary,
        View viewTop,
        View viewBottom,
        uf_2 nativeAd,
        LinearLayout linearContent,
        RelativeLayout relativeContent
    ) {
        this.root = root;
        this.frameContent = frameContent;
        this.drawerSecondary = drawerSecondary;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.nativeAd = nativeAd;
        this.linearContent = linearContent;
        this.relativeContent = relativeContent;
    }

    @Override
    public final View getView() {
        return root;
    }
}
