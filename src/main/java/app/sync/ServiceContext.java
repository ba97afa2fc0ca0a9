/*
 * Holds an API client and a media uploader, both fixed at construction, with no behaviour of its
 * own.
 */
package app.sync;

import app.media.upload.ApiClient;
import app.media.upload.MediaUploader;

public final class ServiceContext {
    public final ApiClient service;
    public final MediaUploader context;

    public ServiceContext(ApiClient service , MediaUploader context) {
        this.service = service;
        this.context = context;
    }
}
