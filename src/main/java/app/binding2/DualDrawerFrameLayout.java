package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.ViewProvider;

/**
 * An outer drawer holding a nested drawer and two frame containers.
 */
public final class DualDrawerFrameLayout implements ViewProvider {
    public final DrawerLayout root;
    public final FrameLayout frameContent;
    public final DrawerLayout drawerSecondary;
    public final FrameLayout frameSide;

    /**
     * frameContent and frameSide are both FrameLayout, and root and drawerSecondary are both
     * DrawerLayout. Argument order is all that keeps each pair apart.
     */
    public DualDrawerFrameLayout(
        DrawerLayout root,
        FrameLayout frameContent,
        DrawerLayout drawerSecondary,
        FrameLayout frameSide
    ) {
        this.root = root;
        this.frameContent = frameContent;
        this.drawerSecondary = drawerSecondary;
        this.frameSide = frameSide;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** frameContent, under the name its host gives it. */
    @NonNull
    public FrameLayout getContainer() {
        return frameContent;
    }

    /** drawerSecondary, under the name its host gives it. */
    @NonNull
    public DrawerLayout getActivityContainer() {
        return drawerSecondary;
    }

    /** drawerSecondary, under the name its host gives it. */
    @NonNull
    public DrawerLayout getDrawerLayout() {
        return drawerSecondary;
    }
}
