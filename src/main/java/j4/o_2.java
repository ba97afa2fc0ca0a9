package j4;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view and returns what is left for its children. */
public interface o_2 {
    WindowInsetsCompat q(View view, WindowInsetsCompat insets);
}
