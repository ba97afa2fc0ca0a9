package androidx.fragment.app

/** A fragment, under the name the fragments and dispatchers use. */
typealias b_2 = Fragment

/** A fragment manager, under the name the dispatchers use. */
typealias e_2 = FragmentManager
