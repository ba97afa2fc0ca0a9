package numbers

import app.format.DecimalFormatter

/** A price with two decimals, as the shop shows it: 4.5f gives "4.50". */
fun Float.formatDecimal(): String = DecimalFormatter.formatDecimal(this)
