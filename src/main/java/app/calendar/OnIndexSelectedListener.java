/*
 * Single-method callback that receives one int index, so it can be a lambda.
 */
package app.calendar;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
