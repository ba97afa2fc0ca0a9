/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads; the registry serves only an
 * empty ads-lite shell): a request for an ad, with the test devices it names.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    private final List<String> testDeviceIds;

    protected AdRequest(Builder builder) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceIds));
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static class Builder {
        final List<String> testDeviceIds = new ArrayList<>();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
