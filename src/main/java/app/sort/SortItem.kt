package app.sort

/**
 * A laid-out item as the draw-order comparators (view.toggle.ViewSortComparator) read it: its
 * [layoutState] (z-index, then order of placement) and, last, its [id].
 */
class SortItem(@JvmField val id: Int, @JvmField val layoutState: LayoutState) {

    /** Where the item stands in drawing order: higher [zIndex] draws later; ties by [placeOrder]. */
    class LayoutState(@JvmField var zIndex: Float, @JvmField var placeOrder: Int)
}
