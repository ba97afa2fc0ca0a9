package com.bumptech.glide.load.data

import android.content.res.AssetManager
import com.bumptech.glide.load.DataSource

/** Fetches an asset's data by path; [kind] picks the data's sort. */
class k(@JvmField val manager: AssetManager, @JvmField val path: String, @JvmField val kind: Int) : e_2 {
    override fun c(): DataSource = DataSource.LOCAL
}
