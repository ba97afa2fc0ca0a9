/*
 * Carries one Bundle across a Parcel: writeToParcel writes only the bundle, and CREATOR reads it
 * back into a new instance.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/** An ad request as it is sent to the ads service (its extras bundle). */
public final class zzm implements Parcelable {
    public final android.os.Bundle extras;

    public zzm(android.os.Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }

    public static final Creator<zzm> CREATOR = new Creator<zzm>() {
        @Override
        public zzm createFromParcel(Parcel source) {
            // Passing this class's loader lets classes stored in the bundle be found when it is
            // unpacked.
            return new zzm(source.readBundle(zzm.class.getClassLoader()));
        }

        @Override
        public zzm[] newArray(int size) {
            return new zzm[size];
        }
    };
}
