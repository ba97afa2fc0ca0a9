/*
 * Inflates or binds the fragment_preview_image layout and holds its RelativeLayout root with a
 * close button, a PlayerView, a TouchImageView, a frame, a text view and a PDFView. inflate builds
 * the tree and passes it to bind. bind finds seven children by id in a fixed order and either
 * returns the holder or throws, naming the first id not found. The toolbar is among the required
 * lookups but is only passed to na_2.b.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ortiz.touchview.TouchImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class MediaPlayerLayout implements ViewProvider {

    public final RelativeLayout root;
    public final ImageButton closeButton;
    public final PlayerView playerView;
    public final TouchImageView touchImage;
    public final FrameLayout frameContainer;
    public final CustomTextView titleText;
    public final PDFView pdfView;

    public MediaPlayerLayout(
        RelativeLayout root,
        ImageButton closeButton,
        PlayerView playerView,
        TouchImageView touchImage,
        FrameLayout frameContainer,
        CustomTextView titleText,
        PDFView pdfView
    ) {
        this.root = root;
        this.closeButton = closeButton;
        this.playerView = playerView;
        this.touchImage = touchImage;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.pdfView = pdfView;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates fragment_preview_image without a parent. */
    @NonNull
    public static MediaPlayerLayout inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout
        // params from one and is not attached.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_preview_image; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static MediaPlayerLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so bind always gets the layout's own
        // root rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.fragment_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_preview_image; its root must be a RelativeLayout. */
    @NonNull
    public static MediaPlayerLayout bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a RelativeLayout.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break miss;
            id = ViewIds.fragment_preview_vv;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break miss;
            id = ViewIds.imv_preview;
            TouchImageView touchImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
            if (touchImage == null) break miss;
            id = ViewIds.layout_container;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) break miss;
            // The toolbar must exist like every other view, but it is only passed to na_2.b and is
            // not stored in the holder.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.txt_no_file;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.view_pdf_file;
            PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) break miss;
            return new MediaPlayerLayout(root, closeButton, playerView, touchImage, frameContainer, titleText, pdfView);
        }
        // Reached only by break miss, so id names the failed lookup. For example, a missing
        // TouchImageView leaves imv_preview, and getResourceName turns it into the text of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** closeButton, under the name its host gives it. */
    @NonNull
    public ImageButton getBtnClose() {
        return closeButton;
    }

    /** pdfView, under the name the callers use. */
    @NonNull
    public PDFView getDocumentView() {
        // Returns the same PDFView as the public pdfView field.
        return pdfView;
    }
}
