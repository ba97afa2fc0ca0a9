package dates

/** Builds a [DateFormatter] from a pattern. */
class DateFormatBuilder {
    private var pattern: String = "yyyy-MM-dd"

    fun pattern(pattern: String): DateFormatBuilder {
        this.pattern = pattern
        return this
    }

    fun build(): DateFormatter = DateFormatter(pattern)
}
