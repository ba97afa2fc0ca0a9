package androidx.appcompat.widget;

import s.k;
import android.view.MenuItem;

/** Callback of a menu: an item was selected ({@code g}), the menu's mode changed ({@code j}). */
public interface n {
    boolean g(k menu, MenuItem item);

    void j(k menu);
}
