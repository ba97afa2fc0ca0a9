package ranges

import app.wrapper.DelegatingWrapper

/** The dynamic ranges of a camera without DynamicRangeProfiles: SDR only. */
object DefaultRanges {
    @JvmField
    val DEFAULT: DelegatingWrapper = DelegatingWrapper(20, null)
}
