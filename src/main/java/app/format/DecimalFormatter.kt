package app.format

import java.text.DecimalFormat
import java.text.ParseException

/**
 * Formats the daily-info portions: grouped thousands and at most one decimal ("#,##0.#"), so 1.0
 * shows as "1" and 1.5 as "1.5".
 */
object DecimalFormatter {

    @JvmStatic
    fun format(value: Double): String = DecimalFormat("#,##0.#").format(value)

    /** A price with two decimals ("0.00"), as the shop shows it: 4.5 gives "4.50". */
    @JvmStatic
    fun formatDecimal(value: Float): String = DecimalFormat("0.00").format(value)

    /**
     * The portions a meal's text stands for: "yes" (portions not recorded) is one, a number as
     * format writes it is that number, anything else none.
     */
    @JvmStatic
    fun parseNumOfMeal(text: String?): Double = when {
        text == null -> 0.0
        text.equals("yes", true) -> 1.0
        else -> try {
            DecimalFormat("#,##0.#").parse(text)?.toDouble() ?: 0.0
        } catch (e: ParseException) {
            0.0
        }
    }

    /**
     * The number in text as format writes it (for example a stored bottle amount), or 0 when it is
     * not one.
     */
    @JvmStatic
    fun parseDouble(text: String?): Double = try {
        text?.let { DecimalFormat("#,##0.#").parse(it)?.toDouble() } ?: 0.0
    } catch (e: ParseException) {
        0.0
    }
}
