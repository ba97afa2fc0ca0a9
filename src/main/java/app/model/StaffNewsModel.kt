/*
 * Holds one news entry's title, link, description and date, each possibly null, with equality and
 * hashing over all four.
 */
package app.model

class StaffNewsModel(
    val title: String?,
    val link: String?,
    val description: String?,
    val date: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaffNewsModel) return false
        if (title != other.title) return false
        if (link != other.link) return false
        if (description != other.description) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's Any?.hashCode(), so an entry whose four fields
        // are all null hashes to 0.
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "StaffNewsModel(title=$title, link=$link, description=$description, date=$date)"
    }
}
