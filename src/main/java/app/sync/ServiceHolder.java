package app.sync;

import app.media.upload.ApiClient;

public final class ServiceHolder {
    public ApiClient service;

    /** The API client, under the name the data layer's coroutines reach it by. */
    public ApiClient getApi() {
        return service;
    }

    /** The same client, under the name the staff update reads. */
    public ApiClient getApiClient() {
        return service;
    }

    public ServiceHolder(ApiClient service) {
        this.service = service;
    }

    /**
     * The no-argument form leaves service null until it is assigned; the field is mutable.
     */
    public ServiceHolder() {
    }
}
