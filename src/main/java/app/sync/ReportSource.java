/*
 * View model that holds a media uploader and an API client, both set once in the constructor, and
 * adds no behaviour of its own.
 */
package app.sync;

import app.media.upload.ApiClient;
import app.media.upload.MediaUploader;
import app.ui.BaseViewModel;

public final class ReportSource extends BaseViewModel {
    public final MediaUploader context;
    public final ApiClient service;

    public ReportSource(MediaUploader context, ApiClient service) {
        this.context = context;
        this.service = service;
    }
}
