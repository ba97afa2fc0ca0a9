/*
 * Checks GaloisField.INSTANCE as arithmetic modulo 929, including the inverse of every nonzero
 * element, and its constant zero and one polynomials.
 */
package galois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaloisFieldTest {
    private final GaloisField field = GaloisField.INSTANCE;

    @Test
    public void arithmeticIsModulo929() {
        assertEquals(0, field.add(928, 1));
        // 500 + 500 = 1000, and 1000 - 929 = 71.
        assertEquals(71, field.add(500, 500));
        assertEquals(0, field.multiply(0, 17));
        assertEquals(0, field.multiply(17, 0));
        // 3 * 310 = 930 = 929 + 1, which is why inverse(3) is expected to be 310 below.
        assertEquals(1, field.multiply(3, 310));
        assertEquals(1, field.multiply(928, 928)); // (-1)^2
        // 27 * 81 = 2187 = 2 * 929 + 329.
        assertEquals(2187 % 929, field.multiply(27, 81)); // 3^7
        assertEquals(310, field.inverse(3));
        assertEquals(1, field.inverse(1));
        assertEquals(928, field.inverse(928));
        // Covers all 928 nonzero elements; 0 has no inverse and must throw.
        for (int a = 1; a < 929; a++) {
            assertEquals("a=" + a, 1, field.multiply(a, field.inverse(a)));
        }
        assertThrows(ArithmeticException.class, () -> field.inverse(0));
    }

    @Test
    public void zeroAndOneAreTheConstantPolynomials() {
        assertTrue(field.zero.isZero());
        assertEquals(0, field.zero.evaluatePolynomial(5));
        assertFalse(field.one.isZero());
        assertEquals(0, field.one.degree());
        assertEquals(1, field.one.evaluatePolynomial(5));
    }
}
