package app.sync;

import app.media.upload.ApiClient;

public final class ServiceHolder {
    public ApiClient service;

    public ServiceHolder(ApiClient service) {
        this.service = service;
    }

    /**
     * The no-argument form leaves service null until it is assigned; the field is mutable.
     */
    public ServiceHolder() {
    }
}
