/*
 * Arithmetic modulo 929 built on power and logarithm tables of 3: multiply adds logarithms modulo
 * 928 and looks the sum up in expTable, inverse negates the logarithm the same way, and zero and
 * one wrap the constant arrays {0} and {1}.
 */
package galois;

import app.holder.MultiTypeHolder;

public final class GaloisField {
    private static final int fieldsize = 929;
    private static final int generator = 3;
    public static final GaloisField INSTANCE = new GaloisField();
    public final int[] expTable = new int[fieldsize];
    public final int[] logTable = new int[fieldsize];
    public final MultiTypeHolder zero;
    public final MultiTypeHolder one;

    public GaloisField() {
        // Power and logarithm tables of the generator modulo 929
        int x = 1;
        for (int i = 0; i < fieldsize; i++) {
            expTable[i] = x;
            x = (x * generator) % fieldsize;
        }
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new MultiTypeHolder(this, new int[]{0});
        one = new MultiTypeHolder(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % fieldsize;
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] logs = logTable;
        // Example: multiply(3, 9) reads expTable[(1 + 2) % 928], which is 27.
        return expTable[(logs[a] + logs[b]) % 928];
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 1 this reads expTable[928], which equals expTable[0]; that index is why the
        // table holds 929 entries.
        return expTable[928 - logTable[a]];
    }
}
