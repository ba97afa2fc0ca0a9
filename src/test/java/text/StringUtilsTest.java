/*
 * Checks the text helpers: trimming and stripping whitespace, null stripped to empty, and folding
 * a value's hash into a running hash.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void trimsStripsAndCombinesHashes() {
        assertEquals("a b", StringUtils.trim(" \t a b\n ").toString());
        assertEquals("", StringUtils.trim("   ").toString());
        assertEquals("x", StringUtils.strip("x ").toString());
        assertEquals("", StringUtils.strip(null).toString());
        // (acc + hash) * multiplier; null adds nothing.
        assertEquals((7 + "a".hashCode()) * 31, StringUtils.combineHash(7, 31, "a"));
        // With null the result is just 7 * 31 = 217.
        assertEquals(7 * 31, StringUtils.combineHash(7, 31, null));
    }
}
