package detection

/** A rectangle of rows and columns of a barcode image. */
class BoundingBox(
    @JvmField val minX: Int,
    @JvmField val maxX: Int,
    @JvmField val minY: Int,
    @JvmField val maxY: Int
) {
    constructor(box: BoundingBox) : this(box.minX, box.maxX, box.minY, box.maxY)
}
