package com.google.android.gms.internal.measurement

import android.content.Context

/**
 * A holder of two collaborators, picked by [kind]: the app's DAO ([L]) with its API client ([M])
 * for the account repositories, a context ([L]) for the media and crash helpers, the error
 * consumer ([L]) and recording stats ([M]) of an audio recording, or a board column's views.
 */
class i4_2 {
    @JvmField val kind: Int
    @JvmField var L: Any?
    @JvmField var M: Any?
    @JvmField var flag: Boolean = false

    constructor(L: Any?, M: Any?) {
        this.kind = 0
        this.L = L
        this.M = M
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.L = context
        this.M = null
    }

    constructor(kind: Int, L: Any?, M: Any?, flag: Boolean) {
        this.kind = kind
        this.L = L
        this.M = M
        this.flag = flag
    }
}
