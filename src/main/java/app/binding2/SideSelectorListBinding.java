/*
 * Holds typed references to a LinearLayout root and nine child objects, among them an
 * AddNoteDialogBinding, a j10 value, a CustomImageButton, a CheckBox, a SwipeListView, a
 * SwipeRefreshLayout and a SideSelector. It has no inflate or bind method, so a caller must build
 * the child objects and pass them to the constructor. getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SideSelector;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import com.google.android.gms.internal.ads.j10;

public final class SideSelectorListBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AddNoteDialogBinding addNoteDialog;

    /**
     * Stored as passed; this class never reads it.
     */
    @NonNull
    public final j10 includedLayout;

    @NonNull
    public final CustomImageButton imageButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CustomTextView textView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SwipeListView swipeListView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final SideSelector sideSelector;

    /**
     * Stores the ten arguments as given, with no lookups or null checks. The two LinearLayout
     * parameters, root first, can be swapped without a compile error.
     */
    public SideSelectorListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AddNoteDialogBinding addNoteDialog,
            @NonNull j10 includedLayout,
            @NonNull CustomImageButton imageButton,
            @NonNull CheckBox checkBox,
            @NonNull CustomTextView textView,
            @NonNull LinearLayout linearLayout,
            @NonNull SwipeListView swipeListView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull SideSelector sideSelector
    ) {
        this.rootLayout = rootLayout;
        this.addNoteDialog = addNoteDialog;
        this.includedLayout = includedLayout;
        this.imageButton = imageButton;
        this.checkBox = checkBox;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.swipeListView = swipeListView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.sideSelector = sideSelector;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns rootLayout, not the inner linearLayout field.
        return rootLayout;
    }
}
