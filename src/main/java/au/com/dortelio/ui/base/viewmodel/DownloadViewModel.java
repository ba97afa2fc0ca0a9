package au.com.dortelio.ui.base.viewmodel;

import media.MediaUploader;

import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class DownloadViewModel extends BaseViewModel {

    public final o0_2 _progress;
    public final MediaUploader downloadManager;
    public final o0_2 progress;

    public DownloadViewModel(MediaUploader mediaUploader) {
        this.downloadManager = mediaUploader;
        // progress is the same flow object, so both names see every emission.
        this._progress = p0_2.b(0, 7, null);
        this.progress = _progress;
    }
}
