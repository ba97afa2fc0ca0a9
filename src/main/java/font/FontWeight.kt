/*
 * Wraps a font weight from 1 to 1000 that orders, compares and hashes by its integer value. The
 * companion holds shared instances for 400 and 600.
 */
package font

import arrays.ArrayUtils

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Weights outside the range, such as 0 or 1001, fail with IllegalArgumentException at
        // construction.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    fun compareWeight(other: FontWeight) = weight.compareTo(other.weight)
    override fun compareTo(other: FontWeight) = compareWeight(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode() = weight

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        val SemiBold = FontWeight(600)
        val Normal = FontWeight(400)

        /**
         * Companion initializers execute in order, so this block runs after Normal and SemiBold
         * are set, and the array holds those instances instead of nulls.
         */
        init {
            ArrayUtils.asList(
                arrayOf(
                    FontWeight(100),
                    FontWeight(200),
                    FontWeight(300),
                    Normal,
                    FontWeight(500),
                    SemiBold,
                    FontWeight(700),
                    FontWeight(800),
                    FontWeight(900)
                )
            )
        }
    }
}
