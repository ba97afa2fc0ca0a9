/*
 * Single-method callback taking an item position and whether that item is now checked.
 */
package app.ui.callback2;

public interface CheckListener {
    void onItemChecked(int position, boolean isChecked);
}
