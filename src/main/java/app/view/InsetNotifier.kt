package app.view

/**
 * Told the left, top and right window insets of the view it watches, then onInsetsChanged().
 */
interface InsetNotifier {
    var insetLeft: Int
    var insetTop: Int
    var insetRight: Int

    fun onInsetsChanged()
}
