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

/**
 * Holds a player, a zoomable image, a PDF view and a frame in one root, along with a close button
 * and a title.
 */
public final class MediaPlayerLayout implements ViewProvider {

    public final RelativeLayout root;
    public final ImageButton closeButton;
    public final PlayerView playerView;
    public final TouchImageView touchImage;
    public final FrameLayout frameContainer;
    public final CustomTextView titleText;
    public final PDFView pdfView;

    /**
     * Each argument is stored as passed, with no null check, so any viewer the caller leaves null
     * stays null.
     */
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

    /**
     * Returns root no matter which viewer is in use.
     */
    @Override
    public final View getView() {
        return root;
    }
}
