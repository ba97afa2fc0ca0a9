package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;

/**
 * Binding for item_board_member, the avatar of one board member.
 */
public final class ItemBoardMemberBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CircularImageView itemBoardMemberImv;

    public ItemBoardMemberBinding(@NonNull FrameLayout root, @NonNull CircularImageView itemBoardMemberImv) {
        this.root = root;
        this.itemBoardMemberImv = itemBoardMemberImv;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_board_member without a parent. */
    @NonNull
    public static ItemBoardMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_board_member with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemBoardMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_board_member; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemBoardMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_board_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_board_member; its root must be a FrameLayout. */
    @NonNull
    public static ItemBoardMemberBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_board_member_imv;
            CircularImageView itemBoardMemberImv = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemBoardMemberImv == null) break miss;
            return new ItemBoardMemberBinding(root, itemBoardMemberImv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
