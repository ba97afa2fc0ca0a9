package refs

import java.lang.ref.Reference

/** A stack of references with its fill count. */
class ReferenceStack {
    @JvmField var items: Array<Reference<*>?> = arrayOfNulls(16)
    @JvmField var size: Int = 0
}
