/*
 * Wraps the views of two different layouts in one class, told apart by the int type. inflate
 * builds the daily detail child item and tags it 5, while bind wraps an already inflated search
 * view root and tags it 1. avatarView and nameText hold different widgets for each kind, so each
 * kind-specific getter casts and only works on a binding made by the matching factory. Both
 * factories look up required children in a fixed order and throw a NullPointerException naming the
 * first one missing.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

public final class DailyDetailChildBinding implements ViewProvider {
    // Selects which layout variant this binding wraps
    public final int type;
    public final ViewGroup root;
    /**
     * Typed as View because the widget stored here is a CircularImageView for kind 5 and a
     * CustomEditText for kind 1.
     */
    public final View avatarView;
    /**
     * For kind 5 this is a CustomClickTextView; for kind 1 it is the close button, held as a plain
     * View.
     */
    public final View nameText;

    /**
     * Overload resolution picks this constructor only when the arguments are a LinearLayout, an
     * ImageView and a CustomClickTextView, as in inflate; avatar comes before name here.
     */
    public DailyDetailChildBinding(LinearLayout root, ImageView avatarView, CustomClickTextView nameText, int type) { this.type = type; this.root = root; this.avatarView = avatarView; this.nameText = nameText; }

    /**
     * Takes nameText before avatarView, the reverse of the other constructor; arguments typed as
     * plain View land here, so the first View becomes nameText.
     */
    public DailyDetailChildBinding(ViewGroup root, View nameText, View avatarView, int type) { this.type = type; this.root = root; this.nameText = nameText; this.avatarView = avatarView; }

    public static DailyDetailChildBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and stays detached.
        View root = inflater.inflate(LayoutRes.item_view_daily_detail_child, null, false);
        int id = ViewIds.item_view_daily_imv_avatar;
        CircularImageView avatarView = (CircularImageView) ViewBindings.findChildViewById(root, id);
        if (avatarView != null) {
            // id is reassigned before each lookup so the exception below names whichever view was
            // missing.
            id = ViewIds.item_view_daily_tv_name;
            CustomClickTextView nameText = (CustomClickTextView) ViewBindings.findChildViewById(root, id);
            if (nameText != null) {
                // Kind 5 marks a binding built from the daily detail child layout.
                return new DailyDetailChildBinding((LinearLayout) root, avatarView, nameText, 5);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getView() {
        // Every branch returns root; kinds 0 and 3 cast it to ConstraintLayout and all others to
        // LinearLayout, so a root of another class throws ClassCastException here.
        switch (type) {
            case 0: return (ConstraintLayout) root;
            case 1: return (LinearLayout) root;
            case 2: return (LinearLayout) root;
            case 3: return (ConstraintLayout) root;
            case 4: return (LinearLayout) root;
            case 5: return (LinearLayout) root;
            default: return (LinearLayout) root;
        }
    }

    /**
     * Binds layout_search_view (kind 1, a LinearLayout root): the search field is kept as avatarView
     * and its clear button as nameText (as the clear button's handler, ClickHandler kind 2, reads them).
     */
    public static DailyDetailChildBinding bind(View rootView) {
        int id = ViewIds.search_view_btn_close;
        View btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = ViewIds.search_view_edt_search;
            CustomEditText edtSearch = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSearch != null) {
                // btnClose is typed View, so the second constructor is picked: btnClose becomes
                // nameText and edtSearch becomes avatarView, with kind 1.
                return new DailyDetailChildBinding((LinearLayout) rootView, btnClose, edtSearch, 1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Kind 1: the search field. */
    public EditText getSearchViewEdtSearch() {
        // Holds only for kind 1, where avatarView is the CustomEditText; on a kind 5 binding the
        // CircularImageView fails this cast.
        return (EditText) avatarView;
    }

    /** Kind 1: the clear button of the search field. */
    public View getSearchViewBtnClose() {
        return nameText;
    }

    /** nameText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnClose() {
        // The cast holds when nameText is a CustomClickTextView, as inflate stores it; on a kind 1
        // binding it depends on the close button's class.
        return (CustomClickTextView) nameText;
    }
}
