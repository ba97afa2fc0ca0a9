/*
 * View model keeping a MediaUploader and one shared flow obtained from p0_2.b(0, 7, null), exposed
 * under three fields.
 */
package au.com.dortelio.ui.base.viewmodel;

import app.media.upload.MediaUploader;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class DownloadViewModel extends BaseViewModel {

    public final MutableSharedFlow _progress;
    public final MediaUploader downloadManager;
    public final MutableSharedFlow progress;
    /** The download's state (loading, then whether it was saved): the progress flow. */
    public final MutableSharedFlow mutableDownloadState;

    public DownloadViewModel(MediaUploader mediaUploader) {
        this.downloadManager = mediaUploader;
        this._progress = p0_2.b(0, 7, null);
        this.progress = _progress;
        // This is an alias, not a new flow: an emission through mutableDownloadState reaches
        // collectors of progress and _progress as well.
        this.mutableDownloadState = _progress;
    }
}
