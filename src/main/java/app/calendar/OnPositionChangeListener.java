/*
 * Single-method callback that receives two int positions, so it can be a lambda.
 */
package app.calendar;

public interface OnPositionChangeListener {
    void onPositionChanged(int first, int second);
}
