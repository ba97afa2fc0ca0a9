/*
 * Holds a media uploader and an API client, both fixed at construction, with no behaviour of its
 * own.
 */
package app.sync;

import app.media.upload.ApiClient;
import app.media.upload.MediaUploader;

public final class ServicePair {
    public final MediaUploader context;
    public final ApiClient service;

    public ServicePair(MediaUploader context, ApiClient service) {
        this.context = context;
        this.service = service;
    }
}
