/*
 * Holds the views of a comment entry row: a LinearLayout root, send and attach buttons, an image
 * preview and three text inputs. Each is a public final reference set once by the constructor.
 * getView hands back the root, so callers that only know ViewProvider can place or show the whole
 * row.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.RectangleImageView;

public final class CommentInputBinding implements ViewProvider {
    public final LinearLayout root;

    public final CustomImageButton sendButton;

    public final ImageButton attachButton;

    public final RectangleImageView previewImage;

    public final CustomEditText messageInput;

    public final CustomEditText subjectInput;

    public final CustomEditText recipientInput;

    /**
     * Nothing is looked up or null-checked here. Whatever views are passed, including null, are
     * stored as given and stay fixed for the life of the binding.
     */
    public CommentInputBinding(final LinearLayout root, final CustomImageButton sendButton, final ImageButton attachButton, final RectangleImageView previewImage, final CustomEditText messageInput, final CustomEditText subjectInput, final CustomEditText recipientInput) {
        this.root = root;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.previewImage = previewImage;
        this.messageInput = messageInput;
        this.subjectInput = subjectInput;
        this.recipientInput = recipientInput;
    }

    @Override
    public final View getView() {
        return root;
    }
}
