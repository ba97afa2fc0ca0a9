/*
 * Keeps fifteen views of one row in untyped slots that the only constructor fills at once. Each
 * slot is Any?, so a reader casts it to its view type, and a wrong cast fails only when that slot
 * is read.
 */
package com.google.android.gms.internal.ads

/** The hand-bound views of a daily report row, root first ([G]). */
class i10 {
    @JvmField var G: Any? = null
    @JvmField var L: Any? = null
    @JvmField var M: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var C0: Any? = null
    @JvmField var D0: Any? = null
    @JvmField var E0: Any? = null
    @JvmField var F0: Any? = null
    @JvmField var G0: Any? = null
    @JvmField var H0: Any? = null
    @JvmField var I0: Any? = null
    @JvmField var J0: Any? = null
    @JvmField var K0: Any? = null

    /**
     * Each argument goes to the field of the same name, so two swapped positions put a view in the
     * wrong slot with no error.
     */
    constructor(G: Any?, L: Any?, M: Any?, X: Any?, Y: Any?, Z: Any?, C0: Any?, D0: Any?, E0: Any?, F0: Any?, G0: Any?, H0: Any?, I0: Any?, J0: Any?, K0: Any?) {
        this.G = G
        this.L = L
        this.M = M
        this.X = X
        this.Y = Y
        this.Z = Z
        this.C0 = C0
        this.D0 = D0
        this.E0 = E0
        this.F0 = F0
        this.G0 = G0
        this.H0 = H0
        this.I0 = I0
        this.J0 = J0
        this.K0 = K0
    }
}
