package app.ui.callback;

/**
 * Marks a row holder that shows one photo of a media list (PhotoViewHolder).
 */
public interface PhotoCallback {
}
