package app.calendar;

/**
 * Told of the letter touched on the alphabet side bar (SideSelector) and its index in A..Z.
 */
public interface OnTouchingLetterChangedListener {
    void onTouchingLetterChanged(String letter, int position);
}
