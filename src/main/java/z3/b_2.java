package z3;

import android.content.Intent;
import android.os.Parcelable;
import androidx.core.content.IntentCompat;

/** Intent extras read the same way on every Android version. */
public final class b_2 {

    private b_2() {
    }

    /** The Parcelable extra {@code name} of {@code intent} if it is a {@code clazz}, else null. */
    public static <T extends Parcelable> T e(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }
}
