package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.auth.AuthFlow;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * A four-slot holder that stands for several small bindings and for the account store, told apart
 * by {@link #kind}. For the bindings the first slot is the layout's root and the other three are
 * its views; for the account store the slots hold the account DAO, the sign-in flow and the API
 * client. Readers reach the slots under the names of their role (each name below says its slot);
 * a name that does not fit the stored object is null.
 */
public class ItemChildDetailBinding implements ViewProvider {
    public final int kind;

    /** Slot 1: the root of the bound layout. */
    public final View root;
    /** Slot 1 under the list dialog's name. */
    public final View rootPaddingLayout;
    /** Slot 1 for the account store: the local account DAO. */
    public final Object dao;

    /** Slots 2, 3 and 4 as stored. */
    public final Object first;
    public final Object second;
    public final Object third;

    // Slot 2 under its readers' names.
    public final Object checkBox;
    public final Object title;
    public final Object titleView;
    public final Object txtName;
    public final TextView lbDialogTitle;
    public final TextView nameTextView;
    /** Slot 2 as the temperature rows name it. */
    public final Object nameView;
    /** Slot 2 for the account store: the sign-in flow. */
    public final AuthFlow authFlow;

    // Slot 3 under its readers' names.
    public final Object avatarView;
    public final Object subtitle;
    public final Object actionButton;
    public final Object txtTime;
    public final RecyclerView listDialogItems;
    public final TextView timeTextView;
    /** Slot 3 as the temperature rows name it. */
    public final Object timeView;
    /** Slot 3 for the account store: the API client. */
    public final Object apiClient;

    // Slot 4 under its readers' names.
    public final Object nameText;
    public final Object value;
    public final Object detailView;
    public final Object txtPosition;
    public final View lbDialogCancel;
    public final TextView valueTextView;
    /** Slot 4 as the temperature rows name it. */
    public final Object temperatureView;
    /** Slot 4 as the bottle rows name it. */
    public final Object valueView;

    /** A binding of the given kind: its root and three views, in the order its layout lists them. */
    public ItemChildDetailBinding(Object root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root instanceof View ? (View) root : null;
        this.rootPaddingLayout = this.root;
        this.dao = root instanceof View ? null : root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.checkBox = first;
        this.title = first;
        this.titleView = first;
        this.txtName = first;
        this.lbDialogTitle = first instanceof TextView ? (TextView) first : null;
        this.nameTextView = this.lbDialogTitle;
        this.nameView = first;
        this.authFlow = first instanceof AuthFlow ? (AuthFlow) first : null;
        this.avatarView = second;
        this.subtitle = second;
        this.actionButton = second;
        this.txtTime = second;
        this.listDialogItems = second instanceof RecyclerView ? (RecyclerView) second : null;
        this.timeTextView = second instanceof TextView ? (TextView) second : null;
        this.apiClient = second instanceof View ? null : second;
        this.timeView = second;
        this.nameText = third;
        this.value = third;
        this.detailView = third;
        this.txtPosition = third;
        this.lbDialogCancel = third instanceof View ? (View) third : null;
        this.valueTextView = third instanceof TextView ? (TextView) third : null;
        this.temperatureView = third;
        this.valueView = third;
    }

    /** The account store (kind 0): the local account DAO, the sign-in flow and the API client. */
    public ItemChildDetailBinding(Object dao, Object authFlow, Object apiClient) {
        this(dao, authFlow, apiClient, null, 0);
    }

    /** The list dialog's list, under the name the pop-up lists use. */
    public RecyclerView getRecyclerView() {
        return listDialogItems;
    }

    /** The list dialog's cancel button, under the name the pop-up lists use. */
    public View getCloseButton() {
        return lbDialogCancel;
    }

    @Override
    public View getView() {
        return root;
    }

    /**
     * Inflates the list dialog (dialog_likes, kind 1): its title, its list and a close button.
     */
    @NonNull
    public static ItemChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.dialog_likes, null, false);
        int id;
        miss: {
            id = ViewIds.dialog_likes_btn_ok;
            CustomClickTextView btnOk = (CustomClickTextView) ViewBindings.findChildViewById(root, id);
            if (btnOk == null) break miss;
            id = ViewIds.dialog_likes_lb_title;
            CustomTextView lbTitle = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (lbTitle == null) break miss;
            id = ViewIds.dialog_likes_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break miss;
            return new ItemChildDetailBinding((LinearLayout) root, lbTitle, recyclerView, btnOk, 1);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds a detail row (item_child_detail, kind 2, a LinearLayout root): the name, the time and
     * the value.
     */
    @NonNull
    public static ItemChildDetailBinding bind(@NonNull View rootView) {
        int id;
        miss: {
            id = ViewIds.item_child_detail_staff;
            CustomTextView nameView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) break miss;
            id = ViewIds.item_child_detail_time;
            CustomTextView timeView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) break miss;
            id = ViewIds.item_detail_view_lb;
            CustomTextView valueView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) break miss;
            return new ItemChildDetailBinding((LinearLayout) rootView, nameView, timeView, valueView, 2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates a detail row (item_child_detail); the parent only lends its layout params. */
    @NonNull
    public static ItemChildDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_child_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
