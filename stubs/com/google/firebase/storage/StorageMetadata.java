/*
 * Stand-in for com.google.firebase.storage.StorageMetadata (Firebase Storage, not served by the
 * registry): what is stored with an upload (its cache control and custom metadata).
 */
package com.google.firebase.storage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StorageMetadata {
    /**
     * Only cache control and custom metadata are kept here, while Firebase's StorageMetadata also
     * carries content type, size and other fields.
     */
    private final String cacheControl;
    private final Map<String, String> customMetadata;

    StorageMetadata(Builder builder) {
        this.cacheControl = builder.cacheControl;
        this.customMetadata = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customMetadata));
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public Set<String> getCustomMetadataKeys() {
        return customMetadata.keySet();
    }

    public static class Builder {
        String cacheControl;
        final Map<String, String> customMetadata = new LinkedHashMap<>();

        public Builder setCacheControl(String value) {
            cacheControl = value;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(this);
        }
    }
}
