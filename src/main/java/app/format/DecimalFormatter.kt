package app.format

import java.text.DecimalFormat

/**
 * Formats the daily-info portions: grouped thousands and at most one decimal ("#,##0.#"), so 1.0
 * shows as "1" and 1.5 as "1.5".
 */
object DecimalFormatter {

    @JvmStatic
    fun format(value: Double): String = DecimalFormat("#,##0.#").format(value)
}
