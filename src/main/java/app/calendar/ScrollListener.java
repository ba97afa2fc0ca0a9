package app.calendar;

/**
 * The listener ObservableScrollView takes for its scrolling; it reports nothing to it.
 */
public interface ScrollListener {
}
