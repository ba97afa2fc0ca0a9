package androidx.appcompat.widget;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when the pointer leaves ({@link #d}) or enters ({@link #o}) an item of a cascading menu
 * (app-compat's MenuItemHoverListener).
 */
public interface z1_2 {
    void d(MenuBuilder menu, MenuItem item);

    void o(MenuBuilder menu, MenuItem item);
}
