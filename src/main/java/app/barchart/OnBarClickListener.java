package app.barchart;

/**
 * The listener BarChart takes for clicks on its bars; it reports nothing to it.
 */
public interface OnBarClickListener {
}
