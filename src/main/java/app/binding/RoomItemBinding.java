package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutRes;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

/**
 * A root and one inner view, told apart by {@link #kind} (the shrinker merged several small
 * bindings into one; callers name it by several package names, all pointed here):
 * <ul>
 * <li>kind 1, the child detail screen (activity_child_details): its fragment holder;</li>
 * <li>kind 2, a spinner row (item_spinner_select_room): one text view that is also the root;</li>
 * <li>kind 4, a message row: its MessageView.</li>
 * </ul>
 * A typed name that does not fit the stored view is null.
 */
public final class RoomItemBinding implements ViewProvider {
    public final int kind;

    @NonNull
    public final View root;

    /** The inner view (fragment holder, message view, or the text itself). */
    public final Object extra;

    // The inner view under its readers' names.
    public final Object messageView;
    public final Object holder;
    @Nullable
    public final CustomClickTextView textView;
    @Nullable
    public final SignatureView signatureView;
    @Nullable
    public final CustomEditText editText;

    public RoomItemBinding(int kind, @NonNull View root, Object extra) {
        this.kind = kind;
        this.root = root;
        this.extra = extra;
        this.messageView = extra;
        this.holder = extra;
        this.textView = extra instanceof CustomClickTextView ? (CustomClickTextView) extra : null;
        this.signatureView = extra instanceof SignatureView ? (SignatureView) extra : null;
        this.editText = extra instanceof CustomEditText ? (CustomEditText) extra : null;
    }

    /** The root, as the spinner adapters name it. */
    @NonNull
    public View getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /**
     * Inflates a spinner row (item_spinner_select_room, kind 2): a single text view, with the
     * parent's layout params, not attached (the spinner adds it).
     */
    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(LayoutRes.item_spinner_select_room, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new RoomItemBinding(2, root, (CustomClickTextView) root);
    }
}
