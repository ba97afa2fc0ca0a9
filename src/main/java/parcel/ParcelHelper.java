package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The typed-object write of the Binder proxies: a 1 and the object, or a 0 for null.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes value after a presence flag, as the receiving side's typed read expects. */
    public static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
        parcel.writeTypedObject(value, parcelableFlags);
    }
}
