package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Screen rooted in a DrawerLayout, with content, left and right frames and four image buttons.
 */
public final class DrawerBinding2 implements ViewProvider {
        public final DrawerLayout root;
        public final CustomImageButton navButton;
        public final CustomImageButton searchButton;
        public final CustomImageButton addButton;
        public final CustomImageButton settingsButton;
        public final FrameLayout contentFrame;
        public final FrameLayout leftFrame;
        public final FrameLayout rightFrame;

        /**
         * The four CustomImageButton and three FrameLayout arguments are runs of one type. A swap
         * compiles but wires the wrong button or frame.
         */
        public DrawerBinding2(DrawerLayout root,
                        CustomImageButton navButton,
                        CustomImageButton searchButton,
                        CustomImageButton addButton,
                        CustomImageButton settingsButton,
                        FrameLayout contentFrame,
                        FrameLayout leftFrame,
                        FrameLayout rightFrame) {
                this.root = root;
                this.navButton = navButton;
                this.searchButton = searchButton;
                this.addButton = addButton;
                this.settingsButton = settingsButton;
                this.contentFrame = contentFrame;
                this.leftFrame = leftFrame;
                this.rightFrame = rightFrame;
        }

        @Override
        public View getView() {
                // Returns the DrawerLayout itself, not contentFrame.
                return root;
        }
}
