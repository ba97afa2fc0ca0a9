package ranges

import android.hardware.camera2.params.DynamicRangeProfiles

/** A camera's dynamic ranges from its DynamicRangeProfiles (API 33). */
class ProfilesRanges(@JvmField val profiles: DynamicRangeProfiles)
