/*
 * Inflates the program detail avatar item and keeps its LinearLayout root and circular avatar.
 * inflate tags the binding with type 1; getView returns root for every type, so the value only
 * records how the binding was made.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CircularImageView;

import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

public final class ProgramAvatarItemBinding implements ViewProvider {
    public final int type;
    public final LinearLayout root;
    public final CircularImageView avatar;

    /**
     * Stores the given type without checking it; the only factory here passes 1.
     */
    public ProgramAvatarItemBinding(LinearLayout root, CircularImageView avatar, int type) { this.type = type; this.root = root; this.avatar = avatar; }

    @Override
    public final View getView() {
        // Both branches return the same root, so the type has no effect on the view returned.
        switch (type) {
            case 0: return root;
            default: return root;
        }
    }

    public static ProgramAvatarItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params and is not attached.
        View root = inflater.inflate(LayoutRes.item_program_detail_avatar, null, false);
        int id = ViewIds.item_program_detail_imv_avatar;
        CircularImageView avatar = (CircularImageView) ViewBindings.findChildViewById(root, id);
        // The avatar is the only required child; if it is absent the exception carries its
        // resource name.
        if (avatar == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // root is cast to LinearLayout only here, so a different root class throws
        // ClassCastException after the avatar lookup succeeds.
        return new ProgramAvatarItemBinding((LinearLayout) root, avatar, 1);
    }
}
