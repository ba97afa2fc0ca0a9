package com.google.android.gms.internal.ads

/**
 * A token whose monitor orders writes before a posted event reads them; as a load's progress
 * update it carries the items loaded ([h]) and their total ([f]).
 */
class y61 {
    @JvmField var h: Int = 0
    @JvmField var f: Int = 0
}
