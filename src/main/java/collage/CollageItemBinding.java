package collage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * A root and two inner views, told apart by {@link #kind} (the shrinker merged several small
 * bindings into one; callers name it by several package names, all pointed here):
 * <ul>
 * <li>kind 24, a collage card (item_edit_media_collage): the card (cardView) and its grid (mediaView);</li>
 * <li>kind 25, a child to select (item_form_details_select_children): check box and name;</li>
 * <li>kind 26, a note's media tile: play badge (badgeView) and thumbnail (thumbnailView);</li>
 * <li>kind 28, a shop category (item_shop_category): its products list (recyclerView) and name;</li>
 * <li>kind 30, a board column's header or footer (item_board_header, {@link #inflate(LayoutInflater)}):
 *     the more button (actionButton) and the title (titleView);</li>
 * <li>kind 31, a swipe row (item_bottle_details_record, {@link #inflate(LayoutInflater, ViewGroup)}):
 *     the delete button behind it (actionView, label) and the row's three texts (content, an
 *     {@link AddNoteDialogBinding} of item_child_detail).</li>
 * </ul>
 */
public final class CollageItemBinding implements ViewProvider {
    public final int kind;

    @NonNull
    public final Object root;
    public final Object first;
    public final Object second;

    /** The root, as the sleep records name it. */
    public final Object rootView;

    // Slot 2 under its readers' names.
    public final Object cardView;
    public final Object badgeView;
    public final Object recyclerView;
    public final Object checkBox;
    public final Object actionButton;
    public final Object actionView;
    public final Object label;

    // Slot 3 under its readers' names.
    public final Object mediaView;
    public final Object thumbnailView;
    public final Object nameText;
    public final Object titleView;
    public final Object content;

    public CollageItemBinding(@NonNull Object root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.rootView = root;
        this.cardView = first;
        this.badgeView = first;
        this.recyclerView = first;
        this.checkBox = first;
        this.actionButton = first;
        this.actionView = first;
        this.label = first;
        this.mediaView = second;
        this.thumbnailView = second;
        this.nameText = second;
        this.titleView = second;
        this.content = second;
    }

    @Override
    @NonNull
    public View getView() {
        return (View) root;
    }

    /** Inflates a board column's header (item_board_header, kind 30) without a parent. */
    @NonNull
    public static CollageItemBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutRes.item_board_header, null, false);
        int id;
        miss: {
            id = ViewIds.item_board_header_imv_more;
            CustomImageButton more = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (more == null) break miss;
            id = ViewIds.item_board_header_tv_title;
            CustomTextView title = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) break miss;
            return new CollageItemBinding((ConstraintLayout) rootView, more, title, 30);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a swipe row (item_bottle_details_record, kind 31) with the parent's layout params,
     * not attached: the delete button behind, and the row (item_child_detail_action) in front.
     */
    @NonNull
    public static CollageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(LayoutRes.item_bottle_details_record, parent, false);
        int id;
        miss: {
            id = ViewIds.btn_delete;
            CustomClickTextView delete = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) break miss;
            id = ViewIds.item_child_detail_action;
            View row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) break miss;
            AddNoteDialogBinding content = AddNoteDialogBinding.bindRow(row);
            return new CollageItemBinding((FrameLayout) rootView, delete, content, 31);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the swipe row of the sunscreen, nappy and temperature details (item_sunscreen_detail_applied,
     * kind 31) like {@link #inflate(LayoutInflater, ViewGroup)}: its delete button behind is
     * item_sunscreen_btn_delete, which those screens' clicks check.
     */
    @NonNull
    public static CollageItemBinding inflateApplied(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(LayoutRes.item_sunscreen_detail_applied, parent, false);
        int id;
        miss: {
            id = ViewIds.item_sunscreen_btn_delete;
            CustomClickTextView delete = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) break miss;
            id = ViewIds.item_child_detail_action;
            View row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) break miss;
            AddNoteDialogBinding content = AddNoteDialogBinding.bindRow(row);
            return new CollageItemBinding((FrameLayout) rootView, delete, content, 31);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
