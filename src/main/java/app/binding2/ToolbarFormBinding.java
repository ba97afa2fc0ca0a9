package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Toolbar-style form with menu, search, filter and avatar, plus numbered images, layouts, actions
 * and dividers. The numbering is the only thing telling same-typed fields apart.
 */
public final class ToolbarFormBinding implements ViewProvider {
        public final LinearLayout root;
        /**
         * A plain ImageButton, while filterButton is a CustomImageButton, so the two are not
         * interchangeable.
         */
        public final ImageButton menuButton;
        public final CustomEditText searchInput;
        public final CustomImageButton filterButton;
        public final CircularImageView avatarView;
        public final ImageView image1;
        public final ImageView image2;
        public final ImageView image3;
        public final LinearLayout layout1;
        public final LinearLayout layout2;
        public final LinearLayout layout3;
        public final CustomClickTextView action1;
        public final CustomClickTextView action2;
        public final CustomClickTextView action3;
        public final CustomClickTextView action4;
        public final CustomClickTextView action5;
        public final CustomClickTextView action6;
        public final View divider1;
        public final View divider2;
        public final View divider3;

        /**
         * Six CustomClickTextView and three each of ImageView, LinearLayout and View sit side by
         * side here. A swap still compiles and wires the wrong view, so the order must match every
         * caller.
         */
        public ToolbarFormBinding(LinearLayout root,
                        ImageButton menuButton,
                        CustomEditText searchInput,
                        CustomImageButton filterButton,
                        CircularImageView avatarView,
                        ImageView image1,
                        ImageView image2,
                        ImageView image3,
                        LinearLayout layout1,
                        LinearLayout layout2,
                        LinearLayout layout3,
                        CustomClickTextView action1,
                        CustomClickTextView action2,
                        CustomClickTextView action3,
                        CustomClickTextView action4,
                        CustomClickTextView action5,
                        CustomClickTextView action6,
                        View divider1,
                        View divider2,
                        View divider3) {
                this.root = root;
                this.menuButton = menuButton;
                this.searchInput = searchInput;
                this.filterButton = filterButton;
                this.avatarView = avatarView;
                this.image1 = image1;
                this.image2 = image2;
                this.image3 = image3;
                this.layout1 = layout1;
                this.layout2 = layout2;
                this.layout3 = layout3;
                this.action1 = action1;
                this.action2 = action2;
                this.action3 = action3;
                this.action4 = action4;
                this.action5 = action5;
                this.action6 = action6;
                this.divider1 = divider1;
                this.divider2 = divider2;
                this.divider3 = divider3;
        }

        @Override
        public View getView() {
                return root;
        }
}
