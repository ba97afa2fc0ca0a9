package k4;

import android.view.View;

/** An accessibility action performed on a view; true when it was handled. */
public interface o_2 {
    boolean m(View view);
}
