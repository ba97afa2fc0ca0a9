/*
 * Verifies that LocaleWrapper, over a TypedDelegate holding a Locale, compares, hashes and prints
 * by language tag, and that a String target fails with ClassCastException.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.Locale;

import org.junit.Test;

import app.misc.TypedDelegate;

public class LocaleWrapperTest {
    private static LocaleWrapper wrap(Object target) {
        return new LocaleWrapper(new TypedDelegate(0, target));
    }

    @Test
    public void wrappersMatchByLanguageTag() {
        LocaleWrapper au = wrap(new Locale("en", "AU"));
        assertEquals("en-AU", au.getLanguageTag());
        assertEquals("en-AU", au.toString());
        // A Locale built another way but with the same tag, en-AU, is equal and hashes the same.
        assertEquals(au, wrap(Locale.forLanguageTag("en-AU")));
        assertEquals(au.hashCode(), wrap(Locale.forLanguageTag("en-AU")).hashCode());
        assertNotEquals(au, wrap(Locale.UK));
        // A plain String with the same tag is never equal to a wrapper.
        assertNotEquals(au, "en-AU");
        assertThrows(ClassCastException.class, () -> wrap("en-AU").getLanguageTag());
    }
}
