/*
 * Wraps a delegate whose target must be a Locale, so equality, hashing and toString all use that
 * locale's language tag.
 */
package app.locale

import app.misc.TypedDelegate
import java.util.Locale

class LocaleWrapper (val locale: TypedDelegate) {

    val languageTag: String
        get() = (locale.target as Locale).toLanguageTag()

    override fun equals(other: Any?) = other != null && other is LocaleWrapper && run {

        if (this === other) {

            true

        } else {

            // Separate wrappers whose locales both yield "en-US" are equal.
            this.languageTag == other.languageTag
        }
    }

    override fun hashCode() = languageTag.hashCode()

    override fun toString() = languageTag
}
