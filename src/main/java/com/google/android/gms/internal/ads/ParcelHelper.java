package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the ads binder calls. */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    /** Writes {@code value} after a presence flag (1), or only the flag 0 when it is null. */
    public static void writeNullable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
