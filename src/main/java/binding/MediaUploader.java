package binding;

import android.view.View;

import app.view.ViewProvider;

/**
 * The binding of a profile row that childdetail.ProfileViewHolder reads: the root, the avatar,
 * name, subtitle and time texts, and the photo.
 */
public final class MediaUploader implements ViewProvider {
    public final View root;
    public final View avatarView;
    public final View nameView;
    public final View subtitleView;
    public final View timeView;
    public final View photoView;

    public MediaUploader(View root, View avatarView, View nameView, View subtitleView, View timeView, View photoView) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.photoView = photoView;
    }

    @Override
    public View getView() {
        return root;
    }
}
