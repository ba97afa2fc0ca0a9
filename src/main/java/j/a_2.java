package j;

import androidx.activity.result.ActivityResultCallback;

/** A callback for an activity result, told through {@code a}. */
public interface a_2<O> extends ActivityResultCallback<O> {
    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
