/*
 * Bundles four unrelated adapters in one class, and the constructor argument kind decides what
 * get() returns: a Long, an Int or a Boolean read through a pair of measurement holders. The other
 * methods wrap CamcorderProfile lookups, empty a list passed as Any, and choose a default Typeface
 * style from a font weight and style. The methods share no state except kind, which is fixed at
 * construction. The companion instance is a separate nullable slot.
 */
package app.compat

import android.graphics.Typeface
import android.media.CamcorderProfile
import android.support.v4.media.session.h_2
import app.store.DialogAdapter
import camera.ProfileSource
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.f7
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w6_2
import com.google.android.gms.internal.measurement.x8_2
import defaults.Defaults
import defaults.Options
import defaults.OptionsStore
import font.FontWeight
import font.ModelHolder
import supply.ValueSupplier

class FlagProvider(@JvmField val kind: Int) : ValueSupplier, ProfileSource, DialogAdapter, ModelHolder {

    /**
     * Shared slot that starts null and is never written by this class, so anyone reading it must
     * handle null.
     */
    companion object {
        @JvmField
        var instance: FlagProvider? = null
    }

    /**
     * The no-argument form fixes kind at 4, which matches no numbered case, so get() on such an
     * instance always takes the else branch.
     */
    constructor() : this(4) {
        OptionsStore()
        val options = Options()
        options.primary = Defaults.primary
        options.secondary = Defaults.secondary
        options.count = 0
    }

    /**
     * Each case calls L.get() on one holder and discards the result, then reads a() from a paired
     * holder and casts it. A value of the wrong type throws ClassCastException. Callers receive
     * Any and must know from kind whether a Long, Int or Boolean comes back.
     */
    override fun get(): Any {
        when (kind) {
            8 -> {
                u6_2.L.get()
                val value = w6_2.a.a() as Long
                return value
            }

            9 -> {
                b9_2.L.get()
                val flag = d9_2.j.a() as Boolean
                return flag
            }

            10 -> {
                b9_2.L.get()
                val flag = d9_2.i.a() as Boolean
                return flag
            }

            11 -> {
                b9_2.L.get()
                val flag = d9_2.k.a() as Boolean
                return flag
            }

            12 -> {
                h9_2.L.get()
                val flag = j9_2.a.a() as Boolean
                return flag
            }

            13 -> {
                l7_2.L.get()
                val flag = n7_2.c.a() as Boolean
                return flag
            }

            14 -> {
                j8_2.L.get()
                val flag = l8_2.a.a() as Boolean
                return flag
            }

            15 -> {
                u6_2.L.get()
                // toInt() keeps only the low 32 bits, so a stored 4294967297 would come back as 1.
                // Kinds 19, 20, 26 and 27 narrow the same way.
                return (w6_2.V.a() as Long).toInt()
            }

            16 -> {
                f7.L.get()
                val flag = h7_2.a.a() as Boolean
                return flag
            }

            17 -> {
                e8_2.L.get()
                val flag = g8_2.a.a() as Boolean
                return flag
            }

            18 -> {
                b9_2.L.get()
                val flag = d9_2.f.a() as Boolean
                return flag
            }

            19 -> {
                u6_2.L.get()
                return (w6_2.S.a() as Long).toInt()
            }

            20 -> {
                u6_2.L.get()
                return (w6_2.Y.a() as Long).toInt()
            }

            21 -> {
                u6_2.L.get()
                val value = w6_2.d0.a() as Long
                return value
            }

            22 -> {
                a7_2.L.get()
                val flag = c7_2.b.a() as Boolean
                return flag
            }

            23 -> {
                u6_2.L.get()
                val value = w6_2.x.a() as Long
                return value
            }

            24 -> {
                u6_2.L.get()
                val value = w6_2.w.a() as Long
                return value
            }

            25 -> {
                a7_2.L.get()
                val flag = c7_2.c.a() as Boolean
                return flag
            }

            26 -> {
                u6_2.L.get()
                return (w6_2.a0.a() as Long).toInt()
            }

            27 -> {
                u6_2.L.get()
                return (w6_2.r.a() as Long).toInt()
            }

            28 -> {
                u6_2.L.get()
                val value = w6_2.D.a() as Long
                return value
            }

            else -> {
                // Reached for every kind outside 8 through 28, including the 4 set by the
                // no-argument constructor.
                v8_2.L.get()
                val value = x8_2.b.a() as Long
                return value
            }
        }
    }

    /**
     * Pairs with hasProfile, which a caller can check first so that this lookup is only made for a
     * camera and quality that hasProfile reports as available.
     */
    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Throws ClassCastException when obj is not a List. A read-only List passes the cast but may
     * throw UnsupportedOperationException on clear.
     */
    override fun clearItems(obj: Any) {
        (obj as MutableList<*>).clear()
    }

    /**
     * Returns the shared Typeface.DEFAULT only when the weight is Normal and h_2.g(fontStyle, 0)
     * holds. Otherwise it builds a style from the bold and italic checks.
     */
    override fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface {
        // Stays 0 when neither check applies, for example a non-Normal weight below SemiBold with
        // no italic, which still goes through defaultFromStyle.
        var style = 0
        val typeface: Typeface
        if (h_2.g(fontStyle, 0) && fontWeight == FontWeight.Normal) {
            typeface = Typeface.DEFAULT
        } else {
            // Any weight that compares at or above SemiBold counts as bold, so SemiBold with
            // h_2.g(fontStyle, 1) true gives style 3.
            val isBold = fontWeight.compareWeight(FontWeight.SemiBold) >= 0
            val isItalic = h_2.g(fontStyle, 1)
            // Typeface style: 1 bold, 2 italic, 3 bold italic, 0 normal
            if (isItalic && isBold) {
                style = 3
            } else if (isBold) {
                style = 1
            } else if (isItalic) {
                style = 2
            }
            typeface = Typeface.defaultFromStyle(style)
        }
        return typeface
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }
}
